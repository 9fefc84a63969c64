/*
 * Sends an empty message with what 1 to StartSleepActivity's handler at once.
 * StartSleepTimerHandler takes no action for that code.
 */
package com.evvitix.android.ui.health.sleep;

final class SleepTickMessageRunnable implements Runnable {
    final StartSleepActivity activity;

    SleepTickMessageRunnable(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartSleepActivity.getHandler(this.activity).sendEmptyMessage(1);
    }
}
