/*
 * Passes the autofocus result to the container's focus image, which shows the success state when
 * the camera reports success and the failure state otherwise.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.hardware.Camera;

class CameraFocusCallback implements Camera.AutoFocusCallback {

    final CameraContainer container;

    CameraFocusCallback(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            container.focusImageView.showFocusSuccess();
        } else {
            container.focusImageView.showFocusFailed();
        }
    }
}
