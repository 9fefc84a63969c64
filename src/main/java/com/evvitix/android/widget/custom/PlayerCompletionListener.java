/*
 * When playback completes, releases the shoot-count MediaPlayer of the MissionStarView reached
 * through the click listener's missionView.
 */
package com.evvitix.android.widget.custom;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final MissionStarClickListener receiver;

    PlayerCompletionListener(MissionStarClickListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // A released MediaPlayer cannot be played again.
        MissionStarView.getShootCountPlayer(receiver.missionView).release();
    }
}
