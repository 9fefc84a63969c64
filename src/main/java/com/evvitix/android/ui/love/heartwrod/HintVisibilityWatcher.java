package com.evvitix.android.ui.love.heartwrod;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvitix.android.R;

/**
 * Shows the hint text only while the edited text is empty.
 */
class HintVisibilityWatcher implements TextWatcher {
    final HeartwordEditActivity activity;

    HintVisibilityWatcher(HeartwordEditActivity activityVar) {
        this.activity = activityVar;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        View viewVal;
        int visibilityVal;
        // Any non-empty text hides the hint; clearing back to zero characters shows it again.
        if (text.length() > 0) {
            viewVal = this.activity.findViewById(R.id.hint_txt);
            visibilityVal = View.GONE;
        } else {
            viewVal = this.activity.findViewById(R.id.hint_txt);
            visibilityVal = View.VISIBLE;
        }

        viewVal.setVisibility(visibilityVal);
    }
}
