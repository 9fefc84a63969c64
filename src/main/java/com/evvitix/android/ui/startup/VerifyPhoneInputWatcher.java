/*
 * Watches a field on UserVerifyPhoneActivity. Before each edit it restores the phone hint and the
 * default input backgrounds, on each change it shows or hides input_clear_btn and gates
 * btn_submit, and afterwards it reapplies text colors.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evvitix.android.R;

class VerifyPhoneInputWatcher implements TextWatcher {
    final UserVerifyPhoneActivity activity;

    VerifyPhoneInputWatcher(UserVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.applyTextColors();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This hint differs from the one set by the code watcher, so the hint shown depends on
        // which watched field was last edited.
        this.activity.showHint(R.string.verify_phone_sended);
        this.activity.findViewById(R.id.ll_verify_code).setBackgroundResource(R.drawable.dlg_input_bg_default);
        this.activity.findViewById(R.id.ll_input_pwd).setBackgroundResource(R.drawable.dlg_input_bg_default);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() > 0) {
            View clearButton = this.activity.findViewById(R.id.input_clear_btn);
            clearButton.setVisibility(View.VISIBLE);
            // With non-empty text, submit is enabled when flowType is 3, which does not require
            // mima_edit, or otherwise when mima_edit holds text. For example, flowType 1 with an
            // empty mima_edit keeps submit disabled.
            if (this.activity.flowType == 3 || ((EditText) this.activity.findViewById(R.id.mima_edit)).getText().length() > 0) {
                this.activity.findViewById(R.id.btn_submit).setEnabled(true);
            } else {
                this.activity.findViewById(R.id.btn_submit).setEnabled(false);
            }

        } else {
            // Clearing the text disables submit in every flow, flowType 3 included.
            this.activity.findViewById(R.id.btn_submit).setEnabled(false);
            this.activity.findViewById(R.id.input_clear_btn).setVisibility(View.GONE);
        }
    }
}
