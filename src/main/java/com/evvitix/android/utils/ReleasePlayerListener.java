/*
 * Releases the notification-sound MediaPlayer from NotificationHelper when playback finishes,
 * using the player given at construction.
 */
package com.evvitix.android.utils;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final NotificationHelper owner;
    final MediaPlayer player;

    ReleasePlayerListener(NotificationHelper owner, MediaPlayer player) {
        this.owner=owner;
        this.player=player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
    }
}
