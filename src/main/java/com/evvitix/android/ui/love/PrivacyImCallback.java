/*
 * Handles the result of PrivacyActivity's IM send. On success it updates the activity with the
 * reminded string and logs. On error it only logs.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public final class PrivacyImCallback implements TIMValueCallBack<TIMMessage> {

    PrivacyImCallback(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public void onSuccess(TIMMessage message) {
        // This is the only path here that passes the reminded string to selectGender, so the
        // screen changes only after a confirmed send.
        PrivacyActivity.selectGender(this.activity, R.string.love_privacy_reminded);
        com.blankj.utilcode.util.LogUtils.a(new StringBuilder().append("handleImMessage onSuccess").toString());
    }

    @Override
    public void onError(int code, String desc) {
        com.blankj.utilcode.util.LogUtils.a("handleImMessage onError");
    }
    final PrivacyActivity activity;
}
