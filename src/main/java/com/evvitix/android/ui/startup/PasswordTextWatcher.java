/*
 * Enables the input container of RegisterForgetActivity only when both the watched text and the
 * contentInput field are non-empty. The check runs again on each change to the watched text.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;


import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    final RegisterForgetActivity activity;

    PasswordTextWatcher(RegisterForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FrameLayout frameLayout = activity.binding.inputContainer;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "dataBinding.inputContainer");
        // A null charSequence leaves length null and ends in Intrinsics.throwNpe() and a null
        // throw, so null text raises an exception.
        Integer length = charSequence == null ? null : Integer.valueOf(charSequence.length());
        if (length == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean enabled = length > 0;
        // contentInput is read only when the watched text is non-empty. With watched length 3 and
        // an empty contentInput the result is false; with watched length 0 it is false without
        // reading contentInput.
        if (enabled) {
            EditText editText = activity.binding.contentInput;
            Intrinsics.checkExpressionValueIsNotNull(editText, "dataBinding.contentInput");
            CharSequence passwordText = editText.getText();
            Intrinsics.checkExpressionValueIsNotNull(passwordText, "dataBinding.contentInput.text");
            enabled = passwordText.length() > 0;
        }
        frameLayout.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
