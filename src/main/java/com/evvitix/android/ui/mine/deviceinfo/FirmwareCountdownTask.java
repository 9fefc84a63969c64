/*
 * Once per second, asks the upgrade screen's handler to redraw the countdown, lowers the count by
 * one, and schedules itself again.
 */
package com.evvitix.android.ui.mine.deviceinfo;

class FirmwareCountdownTask implements Runnable {
    final FirmwareUpdateActivity activity;

    FirmwareCountdownTask(FirmwareUpdateActivity param) {
        activity = param;
    }


    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(1);
        activity.countdown -= 1;
        activity.uiHandler.postDelayed(this, 1000);
    }
}
