/*
 * Picture callback that accepts the camera's data and does nothing with it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.hardware.Camera;

class EmptyPictureCallback implements Camera.PictureCallback {

    final BeautyContainer container;

    EmptyPictureCallback(BeautyContainer container) {
        this.container = container;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
