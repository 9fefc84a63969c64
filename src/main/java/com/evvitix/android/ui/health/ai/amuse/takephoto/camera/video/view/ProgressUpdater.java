/*
 * Runnable that copies the playback position onto the container's seek bar in whole seconds. It
 * posts itself again every 500 ms, but only while the player is playing, so the loop ends by
 * itself once playback pauses or stops.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view;

import android.os.SystemClock;

class ProgressUpdater implements Runnable {
    private final VideoPlayerContainer container;
    ProgressUpdater(VideoPlayerContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (container.player.isPlaying()) {
            // Milliseconds to whole seconds: a position of 12,345 ms gives progress 12.
            int nowPosition = (int) Math.floor(container.getCurrentPosition() / 1000);
            container.seekBar.setProgress(nowPosition);

            // The token is the currentTime view; removeCallbacks(progressTask) in the container
            // clears it.
            container.handler.postAtTime(this, container.currentTime, SystemClock.uptimeMillis() + 500);
        }
    }

}
