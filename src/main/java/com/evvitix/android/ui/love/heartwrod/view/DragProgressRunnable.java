/*
 * Reports drag progress as a percent from whichever side of the controller is further along, using
 * the same page-and-frame formula as DragMoveRunnable, and reports nothing when neither side
 * qualifies.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class DragProgressRunnable implements Runnable {
    final VideoController controller;

    DragProgressRunnable(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Any exception while reading the controller or calling the listener is swallowed, so a
        // run can end without reporting.
        try {
            // The left side wins when leftPage is not behind rightPage, but only with a frame
            // index above -2; if that index fails, the right branch cannot run either, since it
            // needs rightPage strictly greater.
            if ((this.controller.leftPage >= this.controller.rightPage) && (this.controller.leftFrameIndex > -2)) {
                this.controller.stateListener.onDragMove((int) ((this.controller.leftPage * this.controller.frameAlphas.size() + this.controller.leftFrameIndex) * 1.0D / (this.controller.frames.size() * this.controller.frameAlphas.size()) * 100.0D));
                return;
            }
            // e.g. left page 1, right page 2, right index 0, 10 frames and 4 alphas give 8 / 40 *
            // 100 = 20.
            if ((this.controller.rightPage > this.controller.leftPage) && (this.controller.rightFrameIndex > -2)) {
                this.controller.stateListener.onDragMove((int) ((this.controller.rightPage * this.controller.frameAlphas.size() + this.controller.rightFrameIndex) * 1.0D / (this.controller.frames.size() * this.controller.frameAlphas.size()) * 100.0D));
            }
        } catch (Exception e) {
        }
    }
}
