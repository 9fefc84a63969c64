/*
 * Restarts SnapMusicActivity's media player each time playback completes, so the sound keeps
 * repeating until the player is stopped elsewhere.
 */
package com.evvitix.android.ui.health.sleep;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SnapMusicActivity activity;

    PlaybackCompletionListener(SnapMusicActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SnapMusicActivity.getMediaPlayer(this.activity).start();
    }
}
