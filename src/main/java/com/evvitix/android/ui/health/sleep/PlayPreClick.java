/*
 * Goes back to the previous track when the player is ready. Otherwise the player is set up, and
 * the tap does not move to another track.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class PlayPreClick implements View.OnClickListener {
    final StartSleepActivity activity;

    PlayPreClick(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (StartSleepActivity.isPlayerReady(activity)) {
            StartSleepActivity.getPlayerManager(activity).playPre();
        } else {
            StartSleepActivity.initPlayerFor(activity);
        }
    }
}
