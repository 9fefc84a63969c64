/*
 * Hides the container's zoom seek bar when run, reaching the container through the zoom touch
 * listener it was created with.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.view.View;

class CameraHideViewTask implements Runnable {

    final CameraContainer.ZoomTouchListener holder;

    CameraHideViewTask(CameraContainer.ZoomTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.container.zoomSeekBar.setVisibility(View.GONE);
    }
}
