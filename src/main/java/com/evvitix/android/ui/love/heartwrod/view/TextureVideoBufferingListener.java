/*
 * Stores the media player's latest buffering percentage in the video view's
 * currentBufferPercentage field for the view to read later.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.media.MediaPlayer;

/**
 * 视频缓冲进度改变
 */
class TextureVideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener{
    final TextureVideoView videoView;

    TextureVideoBufferingListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // MediaPlayer reports percent in the range 0 to 100.
        videoView.currentBufferPercentage = percent;
    }
}
