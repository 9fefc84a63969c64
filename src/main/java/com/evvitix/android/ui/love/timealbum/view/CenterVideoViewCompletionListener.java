/*
 * When playback ends, sets the CenterVideoView's current and target states to 5, hides its media
 * controller and forwards the event to the view's own completion listener.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

class CenterVideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

    final CenterVideoView videoView;

    CenterVideoViewCompletionListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoView.currentState = 5;
        videoView.targetState = 5;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        if (videoView.completionListener != null) {
            // The view's mediaPlayer field is passed on, not the callback's argument.
            videoView.completionListener.onCompletion(videoView.mediaPlayer);
        }
    }
};
