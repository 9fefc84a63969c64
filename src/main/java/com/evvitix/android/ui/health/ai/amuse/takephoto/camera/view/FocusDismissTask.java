/*
 * Runnable that, when run, sets the FocusImageView it was given to GONE, hiding it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.view.View;

class FocusDismissTask implements Runnable {
    private final FocusImageView focusView;

    FocusDismissTask(FocusImageView focusView) {
        this.focusView = focusView;
    }

    @Override
    public void run() {
        focusView.setVisibility(View.GONE);
    }
}
