/*
 * Ties the video view's player to its TextureView surface. A new surface texture is wrapped in a
 * Surface and the video opened, and a resize to a positive size resumes playback when the target
 * is playing. Destruction releases the Surface, hides the controller and releases the player.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * 播放surface状态改变
 */
class TextureVideoSurfaceListener implements TextureView.SurfaceTextureListener{
    final TextureVideoView videoView;

    TextureVideoSurfaceListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        videoView.surface = new Surface(surface);
        videoView.openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // 3: 目标状态为播放
        boolean isValidState = (videoView.targetState == 3);
        boolean hasValidSize = (width > 0 && height > 0);
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            // A non-zero pending position is sought before start, so playback begins there.
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }
            videoView.start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (videoView.surface != null) {
            videoView.surface.release();
            videoView.surface = null;
        }
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }
        videoView.release(true);
        // Returning true lets the TextureView release the SurfaceTexture itself; no rendering into
        // it may happen after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Ignore
    }
}
