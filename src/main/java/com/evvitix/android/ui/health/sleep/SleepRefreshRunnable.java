/*
 * Runnable wrapper that calls StartSleepActivity.initPlayerFor on the given activity, so player
 * setup can be posted or delayed.
 */
package com.evvitix.android.ui.health.sleep;

final class SleepRefreshRunnable implements Runnable {
    final StartSleepActivity activity;

    SleepRefreshRunnable(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartSleepActivity.initPlayerFor(this.activity);
    }
}
