package com.evvitix.android.ui.health.ai.amuse.morse;

import android.view.View;

import com.evvitix.android.R;

/**
 * Handles only the base back image; clicks from other views are ignored.
 */
class BackClickListener implements View.OnClickListener {
    final MorseCodeAddActivity activity;

    BackClickListener(MorseCodeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_img_back:
                activity.onBackPressed();
                break;
        }
    }
}
