/*
 * Runs the gift frame layout's giftEnterAnimator on the display activity each time this runnable
 * is executed.
 */
package com.evvitix.android.ui.love.heartwrod;

class DisplayRefreshRunnable implements Runnable {
    final HeartwordDisplayActivity activity;

    DisplayRefreshRunnable(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.giftFrameLayout.giftEnterAnimator();
    }
}
