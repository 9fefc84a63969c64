/*
 * Releases the MediaPlayer as soon as its playback completes, so each player serves exactly one
 * playback and its native resources are freed right away.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.media.MediaPlayer;

class MorsePlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final MorseCodePractiseActivity activity;

    MorsePlayerCompletionListener(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A released player cannot be started again, so the next sound needs a new MediaPlayer.
        mediaPlayer.release();
    }
}
