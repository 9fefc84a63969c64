/*
 * The onSafeClick hook of a DebouncedClickListener, attached in LoginByWechatActivity, that opens
 * LoginOrRegistActivity through its companion start method.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class LoginRegistClickListener extends DebouncedClickListener {
    final LoginByWechatActivity activity;

    LoginRegistClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        LoginOrRegistActivity.Companion.start(this.activity);
    }
}
