/*
 * Runs the initial load by triggering refreshListener.onRefresh, then calls setupRefresh and
 * initPopups in that order.
 */
package com.evvitix.android.ui.love.timealbum;

class RefreshRunnable implements Runnable {
    final LoverTimeActivity activity;

    RefreshRunnable(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshListener.onRefresh();
        activity.setupRefresh();
        activity.initPopups();
    }
}
