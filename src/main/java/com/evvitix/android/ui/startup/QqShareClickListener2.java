package com.evvitix.android.ui.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sends QQ to authorize. The sibling listeners differ only by platform.
 */
final class QqShareClickListener2 implements View.OnClickListener {
    final LoginOrRegistActivity activity;

    QqShareClickListener2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.authorize(SHARE_MEDIA.QQ);
    }
}
