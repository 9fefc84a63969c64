/*
 * Watches a field on UserVerifyPhoneActivity and keeps the hint, the backgrounds, a clear button
 * and btn_submit in step with it. Before each edit it restores the captcha hint and the default
 * backgrounds, on each change it sets the clear button and gates submit, and afterwards it
 * reapplies text colors.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evvitix.android.R;

class VerifyCodeInputWatcher implements TextWatcher {
    final UserVerifyPhoneActivity activity;

    VerifyCodeInputWatcher(UserVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.applyTextColors();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before every edit, so both input boxes go back to the default background as
        // soon as typing starts.
        this.activity.showHint(R.string.captcha_sended);
        this.activity.findViewById(R.id.ll_verify_code).setBackgroundResource(R.drawable.dlg_input_bg_default);
        this.activity.findViewById(R.id.ll_input_pwd).setBackgroundResource(R.drawable.dlg_input_bg_default);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            this.activity.findViewById(R.id.btnClearPwNewSure).setVisibility(View.VISIBLE);
            // Submit is enabled only when the watched text has at least six characters and
            // et_verify_code is not empty. For example, five characters keep it disabled whatever
            // the code field holds.
            if (s.length() < 6 || ((EditText) this.activity.findViewById(R.id.et_verify_code)).getText().length() <= 0) {
                this.activity.findViewById(R.id.btn_submit).setEnabled(false);
            } else {
                this.activity.findViewById(R.id.btn_submit).setEnabled(true);
            }

        } else {
            // Empty text disables submit and hides the clear button.
            this.activity.findViewById(R.id.btn_submit).setEnabled(false);
            this.activity.findViewById(R.id.btnClearPwNewSure).setVisibility(View.GONE);
        }
    }
}
