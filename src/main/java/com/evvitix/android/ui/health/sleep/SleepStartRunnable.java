/*
 * Runnable wrapper that calls StartSleepActivity.initHandlerFor on the given activity, so that
 * setup can be posted or delayed.
 */
package com.evvitix.android.ui.health.sleep;

final class SleepStartRunnable implements Runnable {
    final StartSleepActivity activity;

    SleepStartRunnable(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartSleepActivity.initHandlerFor(this.activity);
    }
}
