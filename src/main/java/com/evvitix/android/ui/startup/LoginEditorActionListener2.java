package com.evvitix.android.ui.startup;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evvitix.android.utils.AppUtils;

final class LoginEditorActionListener2 implements TextView.OnEditorActionListener {
    final LoginOrRegistActivity activity;

    LoginEditorActionListener2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Any other action is left unhandled.
        if (i2 != 6) {
            return false;
        }
        AppUtils.hideKeyboard(this.activity);
        LoginOrRegistActivity.sendVerificationCodeOf(this.activity);
        // Returns false even after sending, so default editor handling still runs.
        return false;
    }
}
