package com.evvitix.android.ui.love.heartwrod.view;

/**
 * Picks the higher of the left and right page and reports a drag start only when it differs from
 * the selected page.
 */
class PageSyncRunnable implements Runnable {
    final VideoController controller;

    PageSyncRunnable(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int j = this.controller.leftPage;
        int i = j;
        if (this.controller.rightPage > this.controller.leftPage) {
            i = this.controller.rightPage;
        }
        // The guard keeps repeated posts for the same page from firing onDragStart again.
        if (this.controller.selectedPage != i) {
            this.controller.stateListener.onDragStart(i);
            this.controller.selectedPage = i;
        }
    }
}
