/*
 * Shows the hint_txt view only while the watched text is empty. The hint is hidden once any
 * character is typed and shown again when the text is cleared. Only onTextChanged acts, and it
 * looks the view up again on every change.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvitix.android.R;

class HintVisibilityWatcher implements TextWatcher {
    final HeartwordEditActivity activity;

    HintVisibilityWatcher(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        View hintView;
        int visibility;
        if (text.length() > 0) {
            hintView = this.activity.findViewById(R.id.hint_txt);
            visibility = View.GONE;
        } else {
            hintView = this.activity.findViewById(R.id.hint_txt);
            visibility = View.VISIBLE;
        }

        hintView.setVisibility(visibility);
    }
}
