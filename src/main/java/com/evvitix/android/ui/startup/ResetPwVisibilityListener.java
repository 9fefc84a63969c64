/*
 * Checkbox listener that shows currentPwInput as plain text when checked and masks it when
 * unchecked.
 */
package com.evvitix.android.ui.startup;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ResetPwVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final UserResetPwActivity activity;

    ResetPwVisibilityListener(UserResetPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.currentPwInput.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Relayout and redraw make the change visible at once. Unlike PasswordVisibilityListener,
        // this listener does not move the cursor.
        activity.currentPwInput.requestLayout();
        activity.currentPwInput.postInvalidate();
    }
}
