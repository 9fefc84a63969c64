/*
 * Reset-screen watcher that calls backWithAnimation before each edit. After each edit it shows
 * btnClearPassWord only while the field has text and sets btn_reset from isFormValid.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvitix.android.R;

class ResetPwFirstWatcher implements TextWatcher {

    final UserResetPwActivity activity;

    ResetPwFirstWatcher(UserResetPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.backWithAnimation();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.findViewById(R.id.btnClearPassWord).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        // The other two reset watchers make the same check, so an edit in any of those fields
        // updates btn_reset.
        activity.findViewById(R.id.btn_reset).setEnabled(activity.isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
