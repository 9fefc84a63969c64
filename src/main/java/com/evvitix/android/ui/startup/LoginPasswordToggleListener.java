/*
 * Switches the login input field between readable and masked text as a compound button is checked
 * or unchecked.
 */
package com.evvitix.android.ui.startup;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;


final class LoginPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginPasswordToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditText editText;
        // Checked shows the characters through HideReturnsTransformationMethod; unchecked masks
        // them again with PasswordTransformationMethod. Both branches act on binding.inputField
        // alone.
        if (isChecked) {
            editText = this.activity.binding.inputField;
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText = this.activity.binding.inputField;
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
