/*
 * Runnable holding a BeautyContainer whose run calls focusAtCenter. Posting it defers that call
 * until the queue reaches it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

/**
 * Posted after inflation: focuses the beauty preview at its centre once.
 */
class BeautyFocusCenterTask implements Runnable {

    final BeautyContainer container;

    BeautyFocusCenterTask(BeautyContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.focusAtCenter();
    }
}
