/*
 * Editor action listener that, for action id 6 (EditorInfo.IME_ACTION_DONE), hides the keyboard
 * and triggers the activity's submit.
 */
package com.evvitix.android.ui.startup;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evvitix.android.utils.AppUtils;

final class WechatEditorActionListener implements TextView.OnEditorActionListener {

    final LoginByWechatActivity activity;

    WechatEditorActionListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView it, int i, KeyEvent keyEvent) {
        if (i == 6) {
            AppUtils.hideKeyboard(activity);
            LoginByWechatActivity.triggerSubmit(activity);
        }

        // Always returns false, even after submitting, so the editor's default handling also runs.
        return false;
    }
}
