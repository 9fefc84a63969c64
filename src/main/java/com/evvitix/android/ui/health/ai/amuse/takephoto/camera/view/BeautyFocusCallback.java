/*
 * Passes the camera's autofocus result to the beauty container's focus view, which shows the
 * success state when the camera reports success and the failure state otherwise.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.hardware.Camera;

class BeautyFocusCallback implements Camera.AutoFocusCallback {

    final BeautyContainer container;

    BeautyFocusCallback(BeautyContainer container) {
        this.container = container;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            container.focusView.showFocusSuccess();
        } else {
            container.focusView.showFocusFailed();
        }
    }
}
