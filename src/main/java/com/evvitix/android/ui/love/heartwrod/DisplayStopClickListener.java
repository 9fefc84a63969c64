/*
 * On a click of the view with id left_img, stops the voice player and clears the recorder before
 * refreshing the record duration, so the refreshed duration reflects the cleared recorder; other
 * views are ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.R;

class DisplayStopClickListener implements View.OnClickListener {
    final HeartwordDisplayActivity activity;

    DisplayStopClickListener(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_img) {
            activity.voicePlayer.stop();
            activity.recorder.clear();
            activity.refreshRecordDuration();
        }
    }
}
