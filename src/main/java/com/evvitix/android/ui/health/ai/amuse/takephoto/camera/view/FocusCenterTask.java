/*
 * Asks the camera view to focus at the middle of the container, such as (540, 960) for a 1080 by
 * 1920 container, with no completion callback.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.graphics.Point;

class FocusCenterTask implements Runnable {

    final CameraContainer container;

    FocusCenterTask(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        Point p = new Point(container.getWidth() / 2, container.getHeight() / 2);
        container.cameraView.focusAt(p, null);
    }
}
