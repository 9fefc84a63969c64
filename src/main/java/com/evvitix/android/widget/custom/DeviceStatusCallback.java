/*
 * Bluetooth manager listener for FindDeviceDialog that passes adapter-state and battery-level
 * changes to the dialog's list adapter. Updates are posted to the content view so they run on the
 * UI thread.
 */
package com.evvitix.android.widget.custom;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;

class DeviceStatusCallback extends EmptyDrmSessionListener {
    final FindDeviceDialog dialog;

    DeviceStatusCallback(FindDeviceDialog findDeviceDialog) {
        this.dialog = findDeviceDialog;
    }

    @Override
    public void onAdapterStateChanged(int i) {
        this.dialog.getContentView().post(new AdapterRefreshTask(this));
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo deviceInfo) {
        // A disconnect triggers a new battery query on that client.
        client.queryElectricity();
    }

    @Override
    public void onDeviceValue(DeviceInfo deviceInfo, int electricity) {
        LogUtils.a("onElectricityChange device = " + deviceInfo.toString() + " , electricity = " + electricity);
        this.dialog.getContentView().post(new ElectricityUpdateTask(this, deviceInfo, electricity));
    }
}
