/*
 * Click listener that starts third-party authorization through the login activity's authorize
 * method, passing the SHARE_MEDIA.FACEBOOK platform constant.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class FacebookShareClickListener2 implements View.OnClickListener {
    final LoginOrRegistActivity activity;

    FacebookShareClickListener2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.authorize(SHARE_MEDIA.FACEBOOK);
    }
}
