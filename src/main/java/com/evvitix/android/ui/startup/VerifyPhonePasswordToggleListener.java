/*
 * Show/hide toggle for UserVerifyPhoneActivity's mima_edit field. After each switch it posts a
 * redraw and puts the cursor back at the end of the text.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evvitix.android.R;

class VerifyPhonePasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final UserVerifyPhoneActivity activity;

    VerifyPhonePasswordToggleListener(UserVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the characters as typed; unchecked masks them as dots.
        if (isChecked) {
            ((EditText) this.activity.findViewById(R.id.mima_edit)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ((EditText) this.activity.findViewById(R.id.mima_edit)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Only a redraw is posted here, with no layout request.
        this.activity.findViewById(R.id.mima_edit).postInvalidate();

        // The selection is set to the text length so the caret sits after the last character once
        // the display method has changed.
        Editable spanText = ((EditText) this.activity.findViewById(R.id.mima_edit)).getText();
        if (spanText instanceof Spannable) {
            Selection.setSelection(spanText, spanText.length());
        }
    }
}
