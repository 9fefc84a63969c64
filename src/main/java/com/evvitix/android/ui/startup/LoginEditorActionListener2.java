/*
 * Editor action listener for the login input: the Done action hides the soft keyboard and then
 * sends a verification code.
 */
package com.evvitix.android.ui.startup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evvitix.android.utils.AppUtils;

final class LoginEditorActionListener2 implements TextView.OnEditorActionListener {
    final LoginOrRegistActivity activity;

    LoginEditorActionListener2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any action other than IME_ACTION_DONE is left unhandled.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The keyboard is closed before the send starts.
        AppUtils.hideKeyboard(this.activity);
        LoginOrRegistActivity.sendVerificationCodeOf(this.activity);
        // It returns false even after handling Done, so the editor's default handling for that
        // action still runs.
        return false;
    }
}
