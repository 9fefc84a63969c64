/*
 * Editor action listener on the login screen; the Go key hides the keyboard and calls
 * initAppState.
 */
package com.evvitix.android.ui.startup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evvitix.android.utils.AppUtils;

class UserLoginEditorActionListener implements TextView.OnEditorActionListener {

    final UserLoginActivity activity;

    UserLoginEditorActionListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            AppUtils.hideKeyboard(activity);
            activity.initAppState();
            // Returning true consumes Go. Any other action returns false, so the editor's default
            // handling still runs.
            return true;
        }
        return false;
    }
}
