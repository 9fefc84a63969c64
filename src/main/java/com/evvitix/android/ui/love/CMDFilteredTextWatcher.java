/*
 * Abstract adapter: the before and on callbacks are empty, so a subclass only has to implement
 * afterTextChanged, which stays abstract here.
 */
package com.evvitix.android.ui.love;

import android.text.TextWatcher;

/**
 * Text watcher of the command label (AddCMDActivity): only afterTextChanged is of interest.
 */
public abstract class CMDFilteredTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
