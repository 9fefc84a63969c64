/*
 * Handles the result of the offline-push token upload. A failure only logs the code, so
 * tokenSynced stays false and a later upload call tries again. Success sets the manager's
 * tokenSynced.
 */
package com.evvitix.android.thirdpush;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMCallBack;

class TokenCallback implements TIMCallBack {
    TokenCallback(OfflinePushTokenManager manager) {
        owner = manager;
    }

    @Override
    public void onError(int code, String desc) {
        LogUtils.a(new Object[]{"rogue", "setOfflinePushToken err code = " + code});
    }

    @Override
    public void onSuccess() {
        LogUtils.a(new Object[]{"rogue", "setOfflinePushToken success"});
        owner.tokenSynced = true;
    }

    final OfflinePushTokenManager owner;
}
