/*
 * Opens RegisterForgetActivity from the login screen, passing false as the second argument
 * together with the username and password captured when this listener was built.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

final class LoginToRegisterClickListener
implements View.OnClickListener {
    final LoginActivity activity;
    final String username;
    final String password;

    LoginToRegisterClickListener(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(View view) {
        RegisterForgetActivity.Companion.start(activity, false, username, password);
    }
}
