/*
 * Calls toggleRecording on the owning gesture listener's activity with the stored Bluetooth client
 * when run.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import app.bluetooth.manager.BleDeviceClient;

class AmuseShotRunnable implements Runnable {

    final AmuseGestureListener owner;
    final BleDeviceClient item;

    AmuseShotRunnable(AmuseGestureListener owner, BleDeviceClient item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        owner.activity.toggleRecording(item);
    }
}
