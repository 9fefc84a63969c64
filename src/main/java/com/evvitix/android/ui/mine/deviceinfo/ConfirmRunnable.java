/*
 * Runnable that calls abortBind on the confirm-bind activity, so the abort can be scheduled on a
 * handler.
 */
package com.evvitix.android.ui.mine.deviceinfo;

class ConfirmRunnable implements Runnable {
    final DeviceConfirmBindActivity activity;

    ConfirmRunnable(DeviceConfirmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.abortBind();
    }
}
