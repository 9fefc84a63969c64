/*
 * Drives a countdown on the activity's handler: while getCountdownSeconds() is above 1 it sends
 * message 1 and posts itself again after 1000 ms, otherwise it sends -1 and stops rescheduling.
 * The runnable only reads the count and never changes it.
 */
package com.evvitix.android.ui.startup;

public final class CountdownRunnable2 implements Runnable {
    final RegisterForgetActivity activity;

    CountdownRunnable2(RegisterForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.getCountdownSeconds() > 1) {
            this.activity.getMHandler().sendEmptyMessage(1);
            this.activity.getMHandler().postDelayed(this, 1000L);
        } else {
            this.activity.getMHandler().sendEmptyMessage(-1);
        }
    }
}
