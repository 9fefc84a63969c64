/*
 * Runnable that hides the focus image view it was created with by setting it to gone.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.view.View;

class FocusImageHideTask implements Runnable {
    final FocusImageView view;

    FocusImageHideTask(FocusImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
