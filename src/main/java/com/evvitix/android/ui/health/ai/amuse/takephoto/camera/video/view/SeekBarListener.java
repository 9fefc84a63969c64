/*
 * Keeps the container's elapsed-time label and player position in step with the seek bar, whose
 * progress counts whole seconds. Touching the bar pauses playback and releasing it seeks to the
 * chosen second; the container's onSeekComplete then resumes playing.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view;

import android.widget.SeekBar;

import java.util.Date;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final VideoPlayerContainer container;

    SeekBarListener(VideoPlayerContainer container) {
        this.container = container;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 75 becomes Date(75000), which the container's UTC "mm:ss" format shows as
        // "01:15".
        container.currentTime.setText(container.timeFormat.format(new Date(progress * 1000)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        container.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        container.seekTo(seekBar.getProgress() * 1000);
    }
}
