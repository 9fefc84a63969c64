/*
 * Skips to the next track when the player is ready. Otherwise the player is set up, and the tap
 * does not skip.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class PlayNextClick implements View.OnClickListener {
    final StartSleepActivity activity;

    PlayNextClick(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (StartSleepActivity.isPlayerReady(activity)) {
            StartSleepActivity.getPlayerManager(activity).playNext();
        } else {
            StartSleepActivity.initPlayerFor(activity);
        }
    }
}
