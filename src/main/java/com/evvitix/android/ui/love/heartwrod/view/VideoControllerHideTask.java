/*
 * Runnable that reports a drag end with argument 0 to the controller's state listener.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class VideoControllerHideTask implements Runnable {
    final VideoController controller;

    VideoControllerHideTask(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.stateListener.onDragEnd(0);
    }
}
