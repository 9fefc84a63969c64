/*
 * Receives the end of playback from a MediaPlayer and passes it to the owning ATVideoView, which
 * resets its playback state.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

class ATVideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

    final ATVideoView videoView;

    ATVideoViewCompletionListener(ATVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.videoView.resetPlayback();
    }
}
