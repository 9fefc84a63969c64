/*
 * Starts the gift frame's ring progress, reaching the activity through its owning
 * DisplayCompletionCallback, which posts it with runOnUiThread.
 */
package com.evvitix.android.ui.love.heartwrod;

class DisplayPlayRunnable implements Runnable {
    final DisplayCompletionCallback owner;

    DisplayPlayRunnable(DisplayCompletionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.giftFrameLayout.startRingProgress();
    }
}
