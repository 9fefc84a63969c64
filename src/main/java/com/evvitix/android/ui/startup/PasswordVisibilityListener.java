/*
 * Checkbox listener that shows the password as plain text when checked and masks it when
 * unchecked, then puts the cursor at the end.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final UserLoginActivity activity;

    PasswordVisibilityListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.passwordInput.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Forces a redraw so the new transformation shows at once.
        activity.passwordInput.postInvalidate();
        Editable editable = activity.passwordInput.getText();
        // Setting the selection to the text length keeps the cursor after the last character; for
        // an 8-character password it goes to 8.
        if (editable instanceof Spannable) {
            int len = editable.length();
            Selection.setSelection(editable, len);
        }
    }
}
