/*
 * Keeps the CenterVideoView's recorded video size in step with the MediaPlayer. When both width
 * and height are nonzero, it resizes the surface buffer and requests a new layout.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

class CenterVideoViewSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final CenterVideoView videoView;

    CenterVideoViewSizeListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read from the player, not from the callback's width and height arguments.
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();

        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getSurfaceTexture().setDefaultBufferSize(videoView.videoWidth, videoView.videoHeight);
            videoView.requestLayout();
        }
    }
}
