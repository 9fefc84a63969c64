/*
 * Lets a compound button show or mask the contentInput field of RegisterForgetActivity.
 */
package com.evvitix.android.ui.startup;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;


final class RegisterPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterForgetActivity activity;

    RegisterPasswordToggleListener(RegisterForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditText editText;
        // Checked applies HideReturnsTransformationMethod so the text is readable; unchecked
        // restores PasswordTransformationMethod masking. Only contentInput is affected, whichever
        // branch runs.
        if (isChecked) {
            editText = this.activity.binding.contentInput;
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText = this.activity.binding.contentInput;
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
