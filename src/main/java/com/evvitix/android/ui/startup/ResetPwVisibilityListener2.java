/*
 * Show/hide toggle for UserResetPwActivity's new-password field, built the same way as the
 * confirm-field toggle. Checked shows the text, and unchecked masks it.
 */
package com.evvitix.android.ui.startup;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;

class ResetPwVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final UserResetPwActivity activity;

    ResetPwVisibilityListener2(UserResetPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        TransformationMethod method;
        // HideReturnsTransformationMethod draws characters as typed; PasswordTransformationMethod
        // draws each one as a dot.
        if (checked) {
            method = HideReturnsTransformationMethod.getInstance();
        } else {
            method = PasswordTransformationMethod.getInstance();
        }
        this.activity.newPwInput.setTransformationMethod(method);

        // A relayout and a posted redraw make the changed glyphs appear straight away.
        this.activity.newPwInput.requestLayout();
        this.activity.newPwInput.postInvalidate();
    }
}
