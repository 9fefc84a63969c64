/*
 * Watches the partner-ID field. Before each edit it clears error styling. During the edit it shows
 * the reset icon and enables the search button only while the text is non-empty.
 */
package com.evvitix.android.ui.love.sweetword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvitix.android.R;

class LoverAddTextWatcher implements TextWatcher {
    final LoverAddActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.clearError();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, deleting the last character gives length 0, which hides ivReSet and
        // disables btnSearchLover.
        activity.findViewById(R.id.ivReSet).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.btnSearchLover).setEnabled(s.length() > 0);
    }

    LoverAddTextWatcher(LoverAddActivity activity) {
        this.activity = activity;
    }
}
