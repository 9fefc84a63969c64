/*
 * Binds the view's media player to its surface when the surface is created. When the surface is
 * destroyed it stops the player, only if it is playing, and then resets it either way;
 * surfaceChanged does nothing.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    private final VideoPlayerView playerView;

    SurfaceCallback(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        playerView.mediaPlayer.setDisplay(playerView.getHolder());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (playerView.mediaPlayer.isPlaying()) {
            playerView.mediaPlayer.stop();
        }
        playerView.mediaPlayer.reset();
    }
}
