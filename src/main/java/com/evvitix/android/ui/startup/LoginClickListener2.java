/*
 * Click listener that asks the login activity to send a verification code through its static
 * sendVerificationCodeOf accessor, the same call that the keyboard Done action makes.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

final class LoginClickListener2 implements View.OnClickListener {
    final LoginOrRegistActivity activity;

    LoginClickListener2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginOrRegistActivity.sendVerificationCodeOf(this.activity);
    }
}
