/*
 * Toggles playback when the player is ready. Otherwise the player is only set up, and playback
 * does not change on that tap.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class PlayPauseClick implements View.OnClickListener {
    final StartSleepActivity activity;

    PlayPauseClick(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (StartSleepActivity.isPlayerReady(activity)) {
            // Pauses while playing and plays while paused, so repeated taps alternate between the
            // two.
            if (StartSleepActivity.getPlayerManager(activity).isPlaying()) {
                StartSleepActivity.getPlayerManager(activity).pause();
            } else {
                StartSleepActivity.getPlayerManager(activity).play();
            }
        } else {
            StartSleepActivity.initPlayerFor(activity);
        }
    }
}
