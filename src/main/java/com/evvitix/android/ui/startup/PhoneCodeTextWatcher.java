/*
 * Enables the input container of RegisterForgetActivity only when the watched text and the
 * nameInput field both hold at least one character. The check runs again on each change to the
 * watched text.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;


import kotlin.jvm.internal.Intrinsics;

public final class PhoneCodeTextWatcher implements TextWatcher {
    final RegisterForgetActivity activity;

    PhoneCodeTextWatcher(RegisterForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FrameLayout frameLayout = activity.binding.inputContainer;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "dataBinding.inputContainer");
        // A null charSequence goes through Intrinsics.throwNpe() and then a null throw, so null text
        // raises an exception here.
        Integer length = charSequence == null ? null : Integer.valueOf(charSequence.length());
        if (length == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // enabled starts false and turns true only when both lengths are positive. For example,
        // watched length 4 with an empty nameInput leaves the container disabled.
        boolean enabled = false;
        if (length > 0) {
            // nameInput is consulted only once the watched text is known to be non-empty;
            // otherwise its contents play no part.
            EditText editText = activity.binding.nameInput;
            Intrinsics.checkExpressionValueIsNotNull(editText, "dataBinding.codeEd");
            if (editText.getText().length() > 0) enabled = true;
        }
        frameLayout.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
