/*
 * Click handler that starts a third-party login with the QQ platform through the owning activity's
 * loginWithPlatform.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class QqShareClickListener implements View.OnClickListener {

    final LoginByWechatActivity activity;

    QqShareClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.loginWithPlatform(SHARE_MEDIA.QQ);
    }
}
