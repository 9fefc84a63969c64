/*
 * Text watcher that enables the activity's contentFrame view only while the watched text is
 * non-empty and checks again on every change; the before and after callbacks do nothing.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;


import kotlin.jvm.internal.Intrinsics;

public final class LoginTextWatcher2 implements TextWatcher {
    final LoginOrRegistActivity activity;

    LoginTextWatcher2(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FrameLayout frameLayout = this.activity.binding.contentFrame;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "dataBinding.loginBtn");
        // Example: one typed character gives length 1 and enables the view, and clearing the field
        // gives 0 and disables it. A null charSequence throws through Intrinsics.throwNpe, and the
        // throw null after it is never reached.
        if (charSequence != null) {
            frameLayout.setEnabled(charSequence.length() > 0);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
