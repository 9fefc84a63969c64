/*
 * Watches the removal confirmation field and calls updateConfirmState(true) before every edit.
 * This clears any mismatch error whatever the typed content is.
 */
package com.evvitix.android.ui.love.sweetword;

import android.text.Editable;
import android.text.TextWatcher;

class LoverRemoveTextWatcher implements TextWatcher {
    final LoverRemoveActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.updateConfirmState(true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    LoverRemoveTextWatcher(LoverRemoveActivity activity) {
        this.activity = activity;
    }
}
