/*
 * Keeps btnSave enabled only while the comment field holds text, checking the length after each
 * change.
 */
package com.evvitix.android.ui.love.timealbum;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qcloud.tim.uikit.R;

class InputEnableWatcher implements TextWatcher {
    final LoverTimeActivity activity;

    InputEnableWatcher(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is read after the edit, so deleting the last character gives 0 and disables the
        // button, and typing one character gives 1 and enables it.
        if (s.length() > 0) {
            activity.findViewById(R.id.btnSave).setEnabled(true);
        } else
            activity.findViewById(R.id.btnSave).setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
