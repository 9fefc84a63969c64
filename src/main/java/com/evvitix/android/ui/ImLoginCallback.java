/*
 * Runs after IM login. On success it enables the token manager, sets the offline push settings,
 * and then asks for the token upload. On error it only logs. Both paths run on the UI thread.
 */
package com.evvitix.android.ui;

import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.evvitix.android.R;
import com.evvitix.android.thirdpush.OfflinePushTokenManager;

class ImLoginCallback implements IUIKitCallBack {
    ImLoginCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.runOnUiThread(() -> {
            // Must come before uploadOfflinePushToken below, because the upload returns early
            // while the manager is disabled.
            OfflinePushTokenManager.getInstance().setEnabled(true);
            TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
            settings.setC2cMsgRemindSound(Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.chat_sound));
            TIMManager.getInstance().setOfflinePushSettings(settings);
            OfflinePushTokenManager.getInstance().uploadOfflinePushToken();
            LogUtils.a("loginIm onSuccess");
        });
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        activity.runOnUiThread(() -> LogUtils.a("loginIm onError"));
    }

    final MainActivity activity;
}
