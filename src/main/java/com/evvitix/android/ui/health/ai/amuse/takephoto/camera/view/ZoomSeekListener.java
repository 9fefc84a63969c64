/*
 * Applies each seek bar position as the beauty view's zoom. The bar stays visible until two
 * seconds after the latest change.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.os.SystemClock;
import android.widget.SeekBar;

class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {

    final BeautyContainer container;

    ZoomSeekListener(BeautyContainer container) {
        this.container = container;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int zoom = progress;
        container.beautyView.setZoom(zoom);
        // Removing everything posted with the seek bar as token cancels the earlier hide, so moves
        // at 0 s and 1 s hide the bar at 3 s.
        container.handler.removeCallbacksAndMessages(container.zoomSeekBar);
        container.handler.postAtTime(new ZoomHideTask(this), container.zoomSeekBar, SystemClock.uptimeMillis() + 2000);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
