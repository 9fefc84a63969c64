/*
 * Keeps valueLabel in AddTecActivity enabled only while secondInput holds non-blank text. It reads
 * secondInput through the activity's binding instead of the Editable it is given, so the check is
 * the same whichever field it is attached to.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;


class AddTecTextWatcher implements TextWatcher {
    final AddTecActivity activity;

    AddTecTextWatcher(AddTecActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // Trimming makes input that is only spaces count as empty, which disables the label.
        if (TextUtils.isEmpty(this.activity.binding.secondInput.getText().toString().trim())) {
            this.activity.binding.valueLabel.setEnabled(false);
        } else {
            this.activity.binding.valueLabel.setEnabled(true);
        }
    }
}
