/*
 * Schedules an empty message with what 0 on StartSleepActivity's handler after 1000 ms.
 * StartSleepTimerHandler treats what 0 as the elapsed-time update.
 */
package com.evvitix.android.ui.health.sleep;

final class DelayedTickRunnable implements Runnable {
    final StartSleepActivity activity;

    DelayedTickRunnable(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartSleepActivity.getHandler(this.activity).sendEmptyMessageDelayed(0, 1000L);
    }
}
