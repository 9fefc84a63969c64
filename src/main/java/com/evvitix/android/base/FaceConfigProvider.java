/*
 * Builds the TUIKit configuration with one custom face group of six images, laid out five columns
 * by two rows per page. The stored app language chooses both TUIKit's language and the image set:
 * zh_CN or zh_TW selects the plain images, and any other value selects the _en variants. Setting
 * the language is a side effect of createFaceConfig. buildConfigs attaches the group to the object
 * from TUIKit.getConfigs and returns what setCustomFaceConfig returns.
 */
package com.evvitix.android.base;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.CustomFace;
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.evvitix.android.utils.AppDataCache;

public class FaceConfigProvider {

    private CustomFaceConfig createFaceConfig() {
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();
        CustomFaceGroup customFaceGroup = new CustomFaceGroup();
        customFaceGroup.setPageColumnCount(5);
        customFaceGroup.setPageRowCount(2);
        customFaceGroup.setFaceGroupId(1);
        customFaceGroup.setFaceIconPath("evvitix_emoji/ww00.jpg");
        customFaceGroup.setFaceIconName("evvitix_emoji");
        String lan = AppDataCache.getLanguage(MyApp.instance);
        // The match ignores case; a null language fails both checks and takes the English branch.
        if ("zh_CN".equalsIgnoreCase(lan) || "zh_TW".equalsIgnoreCase(lan)) {
            TUIKit.setLan("zh_CN");
            for (int i = 0; i < 6; i++) {
                CustomFace customFace = new CustomFace();
                String evvitix = "" + i;
                // Pads to two digits, so i = 3 gives 03 and the paths run from ww00 to ww05; i
                // stays below 6, so the padding applies on every pass.
                if (i < 10) {
                    evvitix = "0" + i;
                }
                customFace.setAssetPath("evvitix_emoji/ww" + evvitix + ".jpg");
                customFace.setFaceName("ww" + evvitix);
                customFace.setFaceWidth(170);
                customFace.setFaceHeight(170);
                customFaceGroup.addCustomFace(customFace);
            }
        } else {
            TUIKit.setLan("zh_En");
            for (int i = 0; i < 6; i++) {
                CustomFace customFace = new CustomFace();
                String evvitix = "" + i;
                if (i < 10) {
                    evvitix = "0" + i;
                }
                // English images add an _en suffix, for example evvitix_emoji/ww03_en.jpg with the
                // face name ww03_en.
                customFace.setAssetPath("evvitix_emoji/ww" + evvitix + "_en.jpg");
                customFace.setFaceName("ww" + evvitix + "_en");
                customFace.setFaceWidth(170);
                customFace.setFaceHeight(170);
                customFaceGroup.addCustomFace(customFace);
            }
        }
        customFaceConfig.addFaceGroup(customFaceGroup);
        return customFaceConfig;
    }

    public TUIKitConfigs buildConfigs() {
        return TUIKit.getConfigs().setCustomFaceConfig(createFaceConfig());
    }

}
