/*
 * Receives the saved option images from the server when the safety center opens and starts one
 * PhotoLoadThread per image, so each option with a stored picture shows it with its mask.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.net.Uri;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.OptionImgBean;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OptionImageCallback extends BaseCallback {
    final SafeCenterActivity activity;

    OptionImageCallback(SafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object imgBeans) {
        // The raw response is cast unchecked to a list of OptionImgBean.
        handleOptionImages((List) imgBeans);
    }

    public void handleOptionImages(List<OptionImgBean> imgBeans) {
        super.onSuccess(imgBeans);
        // A null or empty list does nothing, and entries with an empty store path are skipped. For
        // example, two beans where one path is empty start one load.
        if (imgBeans != null && !imgBeans.isEmpty()) {
            int size = imgBeans.size();
            for (int i = 0; i < size; ++i) {
                String path = imgBeans.get(i).getStorePath();
                int optionId = imgBeans.get(i).getOptionId();
                if (!StringUtils.isEmpty(path)) {
                    Uri photoUri = Uri.parse(path);
                    Intrinsics.checkExpressionValueIsNotNull(photoUri, "Uri.parse(path)");
                    SafeCenterActivity.startPhotoLoadFor(this.activity, photoUri, optionId);
                }
            }
        }
    }
}
