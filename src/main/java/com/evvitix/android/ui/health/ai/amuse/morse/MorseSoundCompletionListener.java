/*
 * Frees a MediaPlayer when its playback ends, so every sound played through it needs a newly
 * created player.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.media.MediaPlayer;

class MorseSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final MorseCodePractiseActivity activity;

    MorseSoundCompletionListener(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After release, calling any playback method on this player throws IllegalStateException.
        mediaPlayer.release();
    }
}
