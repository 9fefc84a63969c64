/*
 * Click listener that starts third-party authorization through the login activity's authorize
 * method, passing the SHARE_MEDIA.TWITTER platform constant.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class TwitterShareClickListener2 implements View.OnClickListener {
    final LoginOrRegistActivity activity;

    TwitterShareClickListener2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.authorize(SHARE_MEDIA.TWITTER);
    }
}
