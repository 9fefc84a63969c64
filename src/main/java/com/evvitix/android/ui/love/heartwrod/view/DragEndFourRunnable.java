/*
 * Reports drag-end state 4 to the video controller's state listener, read from the controller each
 * time it runs.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class DragEndFourRunnable implements Runnable {
    final VideoController controller;

    DragEndFourRunnable(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.stateListener.onDragEnd(4);
    }
}
