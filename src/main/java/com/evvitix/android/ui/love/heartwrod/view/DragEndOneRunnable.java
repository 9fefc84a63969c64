/*
 * Reports drag-end state 1 to the video controller's state listener, read from the controller each
 * time it runs.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class DragEndOneRunnable implements Runnable {
    final VideoController controller;

    DragEndOneRunnable(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.stateListener.onDragEnd(1);
    }
}
