/*
 * Reports drag progress for the controller's left page. When built with notifyStart, it first
 * announces the drag start for that page, so the start reaches the listener before the move.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class DragMoveRunnable implements Runnable {
    final VideoController controller;
    final boolean notifyStart;

    DragMoveRunnable(VideoController controller, boolean notifyStart) {
        this.controller = controller;
        this.notifyStart = notifyStart;
    }

    @Override
    public void run() {
        if (this.notifyStart) {
            this.controller.stateListener.onDragStart(this.controller.leftPage);
        }
        // Percent = (leftPage * alpha count + leftFrameIndex) / (frame count * alpha count) * 100,
        // truncated; e.g. page 2, index 3, 10 frames and 5 alphas give 13 / 50 * 100 = 26.
        this.controller.stateListener.onDragMove((int) ((this.controller.leftPage * this.controller.frameAlphas.size() + this.controller.leftFrameIndex) * 1.0D / (this.controller.frames.size() * this.controller.frameAlphas.size()) * 100.0D));
    }
}
