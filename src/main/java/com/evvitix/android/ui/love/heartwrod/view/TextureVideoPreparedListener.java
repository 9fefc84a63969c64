/*
 * Runs once the player is prepared: it marks the view prepared, seekable and pausable, notifies
 * the client, enables the controller, records the video size and applies any pending seek.
 * Playback then starts only when the target state asks for it.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.media.MediaPlayer;

class TextureVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final TextureVideoView videoView;

    TextureVideoPreparedListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 2: 已准备好
        videoView.currentState = 2;
        videoView.canSeekForward = true;
        videoView.canSeekBack = true;
        videoView.canPause = true;

        // The client hears onPrepared before the size is read below, so videoWidth and videoHeight
        // still hold their earlier values at that point.
        if (videoView.onPreparedListener != null) {
            videoView.onPreparedListener.onPrepared(videoView.mediaPlayer);
        }
        if (videoView.mediaController != null) {
            videoView.mediaController.setEnabled(true);
        }
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        int seekToPosition = videoView.seekWhenPrepared;
        if (seekToPosition != 0) {
            videoView.seekTo(seekToPosition);
        }
        // A zero width or height, as MediaPlayer reports for no video track, skips buffer sizing;
        // playback still starts below when the target is playing.
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getSurfaceTexture().setDefaultBufferSize(videoView.videoWidth, videoView.videoHeight);
            // 3: 目标状态为播放
            if (videoView.targetState == 3) {
                videoView.start();
                if (videoView.mediaController != null) {
                    videoView.mediaController.show();
                }
            } else if (!videoView.isPlaying() &&
                    (seekToPosition != 0 || videoView.getCurrentPosition() > 0)) {
                // Paused at a non-zero spot: show(0) keeps the controller visible until hide is
                // called, so the user sees the current position.
                if (videoView.mediaController != null) {
                    videoView.mediaController.show(0);
                }
            }
        } else if (videoView.targetState == 3) {
            videoView.start();
        }
    }
}
