/*
 * Hides the soft keyboard, then calls LoginActivity.login with the username and password fixed
 * when the listener was built. They are not read from the input fields at click time.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.evvitix.android.utils.AppUtils;

final class LoginClickListener
implements View.OnClickListener {
    final LoginActivity activity;
    final String username;
    final String password;

    LoginClickListener(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.hideKeyboard(activity);
        activity.login(username, password);
    }
}
