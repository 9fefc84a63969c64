/*
 * Runs when the MediaPlayer is prepared. It marks the CenterVideoView as state 2, allows seeking
 * and pausing, and notifies the view's prepared listener. It then applies any pending seek and
 * starts playback when the target state is 3.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

class CenterVideoViewPreparedListener implements MediaPlayer.OnPreparedListener {

    final CenterVideoView videoView;

    CenterVideoViewPreparedListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoView.currentState = 2;
        videoView.canSeekForward = true;
        videoView.canSeekBack = true;
        videoView.canPause = true;

        if (videoView.preparedListener != null) {
            videoView.preparedListener.onPrepared(videoView.mediaPlayer);
        }

        if (videoView.mediaController != null) {
            videoView.mediaController.setEnabled(true);
        }

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        // A nonzero seekWhenPrepared is applied now. Zero counts as no pending seek.
        int tmp_seek = videoView.seekWhenPrepared;
        if (tmp_seek != 0) {
            videoView.seekTo(tmp_seek);
        }

        // With a known size, the surface buffer is matched to the video before starting. A width
        // or height of 0 skips this but still starts playback when requested.
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getSurfaceTexture().setDefaultBufferSize(videoView.videoWidth, videoView.videoHeight);
            if (videoView.targetState == 3) {
                videoView.start();
                if (videoView.mediaController != null) {
                    videoView.mediaController.show();
                }
            } else if (!videoView.isPlaying() && (tmp_seek != 0 || videoView.getCurrentPosition() > 0) && videoView.mediaController != null) {
                videoView.mediaController.show(0);
            }
        } else if (videoView.targetState == 3) {
            videoView.start();
        }
    }
}
