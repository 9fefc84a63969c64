/*
 * Handles the add-player button: it marks the screen's result as OK, then either warns that the
 * player cap is reached or opens the photo picker for a new player's image.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.app.Activity;
import android.view.View;

import com.evvitix.android.R;

class AddPlayerClickListener implements View.OnClickListener {
    final BarturnSetInfoActivity activity;

    AddPlayerClickListener(BarturnSetInfoActivity barturnSetInfoActivity) {
        this.activity = barturnSetInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        // The cap of eight matches updateViews, which also disables this button at that count.
        if (activity.barturnActivity.getPlayerList().size() >= 8) {
            activity.showToastRes(R.string.beyond_character_number);
        } else {
            activity.photoPicker.configure(true, 1);
        }

    }
}
