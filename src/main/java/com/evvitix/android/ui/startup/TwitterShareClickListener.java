/*
 * Click handler that starts a third-party login with the Twitter platform through the owning
 * activity's loginWithPlatform.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class TwitterShareClickListener implements View.OnClickListener {

    final LoginByWechatActivity activity;

    TwitterShareClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.loginWithPlatform(SHARE_MEDIA.TWITTER);
    }
}
