/*
 * Text watcher that turns the activity's progressHolder view on while the watched text is
 * non-empty and off when it is empty. Only onTextChanged does any work.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;


public final class LoginButtonWatcher implements TextWatcher {

    final LoginByWechatActivity activity;

    LoginButtonWatcher(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FrameLayout loginBtn = activity.binding.progressHolder;
        Integer n = charSequence != null ? charSequence.length() : null;
        // A null sequence leaves n null and throws NullPointerException before the view is
        // touched.
        if (n == null) {
            throw new NullPointerException();
        }
        // Typing one character gives n = 1 and enables the view, and deleting it gives 0 and
        // disables it.
        loginBtn.setEnabled(n > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
