package com.evvitix.android.ui.health.ai.amuse.morse;

import android.view.View;

import com.evvitix.android.R;

/**
 * Handles only the confirm button of the exit dialog; clicks from other views are ignored.
 */
class BackClickListener implements View.OnClickListener {
    final MorseCodeAddActivity activity;

    BackClickListener(MorseCodeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_2:
                activity.onBackPressed();
                break;
        }
    }
}
