/*
 * Run on the UI thread by DeviceSearchCallback. If the given device still matches the search
 * list's selection by MAC address, it clears the adapter highlight (position -1) and the selected
 * device.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import app.bluetooth.device.DeviceInfo;

/**
 * Clears the selected device when it is the given one.
 */
class ClearSelectionTask implements Runnable {


    final DeviceSearchCallback outer;
    final DeviceInfo device;

    ClearSelectionTask(DeviceSearchCallback outer, DeviceInfo device) {
        this.outer = outer;
        this.device = device;
    }

    @Override
    public void run() {
        if (outer.isCurrentDevice(device)) {
            outer.activity.deviceAdapter.setSelectedPosition(-1);
            outer.activity.selectedDevice = null;
        }
    }

}
