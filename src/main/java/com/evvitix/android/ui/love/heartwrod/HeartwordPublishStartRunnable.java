/*
 * Task, reached through the progress listener, that sends the publish activity back with its exit
 * animation.
 */
package com.evvitix.android.ui.love.heartwrod;

class HeartwordPublishStartRunnable implements Runnable {
    final HeartwordPublishProgressListener holder;

    HeartwordPublishStartRunnable(HeartwordPublishProgressListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.backWithAnimation();
    }
}
