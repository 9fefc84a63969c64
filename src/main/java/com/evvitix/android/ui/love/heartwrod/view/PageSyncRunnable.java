/*
 * Picks the controller's further page: rightPage when it is greater, else leftPage. Only when it
 * differs from selectedPage does it report a drag start and store it, so repeated runs notify once
 * per page.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class PageSyncRunnable implements Runnable {
    final VideoController controller;

    PageSyncRunnable(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int page = this.controller.leftPage;
        if (this.controller.rightPage > this.controller.leftPage) {
            page = this.controller.rightPage;
        }
        if (this.controller.selectedPage != page) {
            this.controller.stateListener.onDragStart(page);
            this.controller.selectedPage = page;
        }
    }
}
