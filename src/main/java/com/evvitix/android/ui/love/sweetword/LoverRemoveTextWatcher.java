package com.evvitix.android.ui.love.sweetword;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only beforeTextChanged acts: any edit resets the confirm screen out of its error state.
 */
class LoverRemoveTextWatcher implements TextWatcher {
    final LoverRemoveActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        activity.updateConfirmState(true);
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    LoverRemoveTextWatcher(LoverRemoveActivity activity) {
        this.activity = activity;
    }
}
