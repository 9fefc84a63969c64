/*
 * Links the CenterVideoView's player to its TextureView surface. A new surface opens the video, a
 * destroyed surface releases both the surface and the player, and a resize restarts playback when
 * the target state is 3.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class CenterVideoViewSurfaceListener implements TextureView.SurfaceTextureListener {

    final CenterVideoView videoView;

    CenterVideoViewSurfaceListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface stored on the view, then opens the video.
        videoView.surface = new Surface(surface);
        videoView.openVideo();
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
        // The controller is hidden and the surface freed before the player is released.
        videoView.releaseMediaPlayer(true);

        // Returning true lets TextureView release the SurfaceTexture itself after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        boolean isValidState = videoView.targetState == 3;
        boolean hasValidSize = width > 0 && height > 0;
        // Playback resumes only when a player exists, the target state is 3 and both new sides are
        // positive.
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }

            videoView.start();
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
