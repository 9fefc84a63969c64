/*
 * Enables the login container layout only while the watched text is non-empty; the before and
 * after callbacks do nothing.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;


import kotlin.jvm.internal.Intrinsics;

public final class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FrameLayout frameLayout = activity.binding.containerLayout;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "dataBinding.containerLayout");
        // A null charSequence leaves length null, which ends in Intrinsics.throwNpe() and a null
        // throw, so null text raises an exception.
        Integer length = charSequence == null ? null : Integer.valueOf(charSequence.length());
        if (length == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // For example, clearing the text to length 0 disables the layout, and typing one character
        // enables it again.
        frameLayout.setEnabled(length > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
