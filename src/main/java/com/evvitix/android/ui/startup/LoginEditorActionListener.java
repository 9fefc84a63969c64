/*
 * Handles the keyboard action on the login form: the Go action does the same as the login button,
 * hiding the keyboard and logging in with the username and password captured at construction.
 */
package com.evvitix.android.ui.startup;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evvitix.android.utils.AppUtils;

final class LoginEditorActionListener
implements TextView.OnEditorActionListener {
    final LoginActivity activity;
    final String username;
    final String password;

    LoginEditorActionListener(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 2 == EditorInfo.IME_ACTION_GO
        if (actionId == 2) {
            AppUtils.hideKeyboard(activity);
            activity.login(username, password);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs, also after Go.
        return false;
    }
}
