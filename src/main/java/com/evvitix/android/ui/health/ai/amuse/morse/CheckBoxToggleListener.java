/*
 * Flips the cbk_chronometer checkbox in MorseCodeAddActivity whenever the view this listener is
 * attached to is clicked.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.view.View;
import android.widget.CheckBox;

import com.evvitix.android.R;

/**
 * The id of the clicked view is never checked.
 */
class CheckBoxToggleListener implements View.OnClickListener {
    final MorseCodeAddActivity activity;

    CheckBoxToggleListener(MorseCodeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((CheckBox) activity.findViewById(R.id.cbk_chronometer)).setChecked(!((CheckBox) activity.findViewById(R.id.cbk_chronometer)).isChecked());
    }
}
