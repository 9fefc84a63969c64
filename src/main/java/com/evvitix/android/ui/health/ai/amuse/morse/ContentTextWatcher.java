/*
 * Watches the message content field and, after each edit, asks MorseCodeAddActivity to re-check
 * its submit button. Only afterTextChanged does any work, so the check sees the final text.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button whenever the message content changes, since an empty content keeps
 * submit disabled.
 */
class ContentTextWatcher implements TextWatcher {
    final MorseCodeAddActivity activity;

    ContentTextWatcher(MorseCodeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }
}
