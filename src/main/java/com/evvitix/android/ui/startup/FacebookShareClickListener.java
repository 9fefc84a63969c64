/*
 * Click handler that starts a third-party login with the Facebook platform through the owning
 * activity's loginWithPlatform.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class FacebookShareClickListener implements View.OnClickListener {

    final LoginByWechatActivity activity;

    FacebookShareClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.loginWithPlatform(SHARE_MEDIA.FACEBOOK);
    }
}
