/*
 * Show/hide toggle for UserResetPwActivity's confirm-password field. A checked button shows the
 * typed characters, and an unchecked one masks them.
 */
package com.evvitix.android.ui.startup;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;

class ResetPwConfirmVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final UserResetPwActivity activity;

    ResetPwConfirmVisibilityListener(UserResetPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        TransformationMethod method;
        if (checked) {
            method = HideReturnsTransformationMethod.getInstance();
        } else {
            method = PasswordTransformationMethod.getInstance();
        }
        // Changing the transformation method keeps the field's text and only changes how it is
        // drawn.
        this.activity.confirmPwInput.setTransformationMethod(method);

        // Layout and redraw are requested so the changed glyph widths show at once; postInvalidate
        // queues the redraw on the view's message loop.
        this.activity.confirmPwInput.requestLayout();
        this.activity.confirmPwInput.postInvalidate();
    }
}
