/*
 * Keeps the video view's stored width and height in step with the player and, once both are
 * non-zero, resizes the surface buffer and requests a new layout so the view is measured again.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.media.MediaPlayer;

/**
 * 视频尺寸改变
 */
class TextureVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{
    final TextureVideoView videoView;

    TextureVideoSizeListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read back from mp instead of taken from the width and height arguments.
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getSurfaceTexture().setDefaultBufferSize(videoView.videoWidth, videoView.videoHeight);
            videoView.requestLayout();
        }
    }
}
