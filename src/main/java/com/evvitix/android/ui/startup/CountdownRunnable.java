/*
 * Posted through the activity's handler once per second, and each run drives one countdown step of
 * the splash advert.
 */
package com.evvitix.android.ui.startup;

final class CountdownRunnable implements Runnable {
    final MyStartUpActivity activity;

    CountdownRunnable(MyStartUpActivity myStartUpActivity) {
        this.activity = myStartUpActivity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        MyStartUpActivity.access$countdownTick(this.activity);
    }
}
