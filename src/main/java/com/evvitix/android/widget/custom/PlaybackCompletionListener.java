/*
 * Completion callback for a PlanetStarView sound: when playback ends, it releases the MediaPlayer
 * reached through the owning click listener's star view, after which that player cannot be used
 * again.
 */
package com.evvitix.android.widget.custom;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlanetStarClickListener owner;

    PlaybackCompletionListener(PlanetStarClickListener listener) {
        super();
        owner = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        PlanetStarView.getMediaPlayer(this.owner.starView).release();
    }
}
