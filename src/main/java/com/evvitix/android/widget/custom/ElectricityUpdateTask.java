/*
 * Runnable carrying one battery reading; DeviceStatusCallback posts it to update the find-device
 * list on the UI thread.
 */
package com.evvitix.android.widget.custom;

import app.bluetooth.device.DeviceInfo;

class ElectricityUpdateTask implements Runnable {
    final DeviceStatusCallback listener;
    final DeviceInfo device;
    final int electricity;

    ElectricityUpdateTask(DeviceStatusCallback deviceStatusCallback, DeviceInfo deviceInfo, int electricity) {
        this.listener = deviceStatusCallback;
        this.device = deviceInfo;
        this.electricity = electricity;
    }

    @Override
    public void run() {
        // The adapter finds the row by the device's MAC address.
        this.listener.dialog.adapter.updateElectricity(this.device.getMacAddress(), this.electricity);
    }
}
