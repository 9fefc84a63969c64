/*
 * Sends an empty message with what 2 at once. StartSleepTimerHandler answers it by posting the
 * limit-off event and showing the limit value.
 */
package com.evvitix.android.ui.health.sleep;

final class SleepTimerMessageRunnable implements Runnable {
    final StartSleepActivity activity;

    SleepTimerMessageRunnable(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartSleepActivity.getHandler(this.activity).sendEmptyMessage(2);
    }
}
