/*
 * Playback completion handler that moves the video view's current and target state to completed,
 * hides its media controller if one is set, and forwards the event to the view's own completion
 * listener.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.media.MediaPlayer;

/**
 * 自动播放完成
 */
class TextureVideoCompletionListener implements MediaPlayer.OnCompletionListener{
    final TextureVideoView videoView;

    TextureVideoCompletionListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 5: 播放完成
        videoView.currentState = 5;
        videoView.targetState = 5;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }
        if (videoView.onCompletionListener != null) {
            // The view's mediaPlayer field is passed on, not the mp argument.
            videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
        }
    }
}
