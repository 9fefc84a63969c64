/*
 * Forwards every MediaPlayer info event unchanged to the video view's own info listener, if one is
 * set, and returns true even when none exists.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.media.MediaPlayer;

/**
 * 加载状态改变
 */
class TextureVideoInfoListener implements MediaPlayer.OnInfoListener{
    final TextureVideoView videoView;

    TextureVideoInfoListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (videoView.onInfoListener != null) {
            videoView.onInfoListener.onInfo(mp, what, extra);
        }
        return true;
    }
}
