/*
 * Posted task that runs one shake burst on the frame.
 */
package com.evvitix.android.ui.love.heartwrod.display;

class ShakeRunnable implements Runnable {

    final GiftFrameLayout layout;

    ShakeRunnable(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.shakeRing();
    }
}
