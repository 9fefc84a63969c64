package com.evvitix.android.ui.health.ai.counter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.evvitix.android.databinding.EditFormBinding2;

/**
 * Enables valueLabel only while secondInput holds text other than whitespace.
 */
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
        // Trims so a field with only spaces counts as empty.
        if (TextUtils.isEmpty(((EditFormBinding2) this.activity.binding).secondInput.getText().toString().trim())) {
            ((EditFormBinding2) this.activity.binding).valueLabel.setEnabled(false);
        } else {
            ((EditFormBinding2) this.activity.binding).valueLabel.setEnabled(true);
        }
    }
}
