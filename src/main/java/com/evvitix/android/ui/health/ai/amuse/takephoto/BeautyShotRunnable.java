/*
 * Calls toggleRecording on the owning listener's activity with the stored Bluetooth device client
 * when run.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import app.bluetooth.manager.BleDeviceClient;

class BeautyShotRunnable implements Runnable {

    final BeautyCameraInputListener owner;
    final BleDeviceClient item;

    BeautyShotRunnable(BeautyCameraInputListener owner, BleDeviceClient item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        owner.activity.toggleRecording(item);
    }
}
