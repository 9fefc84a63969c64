/*
 * Toggles playback on MusicActivity's player manager. The playing state is read fresh on every
 * tap: a tap while playing pauses, and any other state starts play.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class MusicPlayPauseClickListener implements View.OnClickListener {
    final MusicActivity activity;

    MusicPlayPauseClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MusicActivity.getPlayerManager(this.activity).isPlaying()) {
            MusicActivity.getPlayerManager(this.activity).pause();
        } else {
            MusicActivity.getPlayerManager(this.activity).play();
        }
    }
}
