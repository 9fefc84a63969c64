/*
 * Hides the container's zoom seek bar. The zoom seek listener posts it to run two seconds after
 * the latest change.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.view.View;

class CameraHideIndicatorTask implements Runnable {

    final CameraZoomSeekListener owner;

    CameraHideIndicatorTask(CameraZoomSeekListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.container.zoomSeekBar.setVisibility(View.GONE);
    }
}
