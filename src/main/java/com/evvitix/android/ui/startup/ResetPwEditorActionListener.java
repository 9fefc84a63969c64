/*
 * Handles the keyboard's Go action on a UserResetPwActivity field. It hides the soft keyboard if
 * one is active, calls the activity's initAppState and consumes the event.
 */
package com.evvitix.android.ui.startup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ResetPwEditorActionListener implements TextView.OnEditorActionListener {
    final UserResetPwActivity activity;

    ResetPwEditorActionListener(UserResetPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Every other action returns false, so the framework applies its default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the field's application window token, and only when
            // an input method is active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
            }
            this.activity.initAppState();
            return true;
        }
        return false;
    }
}
