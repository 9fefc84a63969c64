/*
 * Runnable that, when run, re-initialises the owner's activity device state and then refreshes its
 * controls, in that order.
 */
package com.evvitix.android.ui.mine.deviceinfo;

class ReloadRunnable implements Runnable {

    final DeviceEventListener owner;

    ReloadRunnable(DeviceEventListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.activity.initDevice();
        owner.activity.refreshControls();
    }
}
