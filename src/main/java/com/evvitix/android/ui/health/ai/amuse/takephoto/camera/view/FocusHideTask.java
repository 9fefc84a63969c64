/*
 * Runnable that, when run, sets the FocusImageView it holds to GONE, hiding it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.view.View;

class FocusHideTask implements Runnable {
    private final FocusImageView focusView;

    FocusHideTask(FocusImageView focusView) {
        this.focusView = focusView;
    }

    @Override
    public void run() {
        focusView.setVisibility(View.GONE);
    }
}
