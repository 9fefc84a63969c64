/*
 * Asks the Bluetooth client for one device to read its firmware version, finding the manager
 * through the callback's host fragment; when either the manager or the client is missing, it does
 * nothing.
 */
package com.evvitix.android.ui.health.ai;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

final class DeviceRefreshRunnable implements Runnable {

    final DeviceConnectionCallback bluetoothCallback;
    final DeviceInfo device;

    DeviceRefreshRunnable(DeviceConnectionCallback bluetoothCallback, DeviceInfo device) {
        this.bluetoothCallback = bluetoothCallback;
        this.device = device;
    }

    public final void run() {
        BleDeviceClient client = null;
        WenBluetoothManager bluetoothManager = bluetoothCallback.host.getBluetoothManager();
        if (bluetoothManager != null) {
            client = bluetoothManager.getClient(device);
        }
        if (client != null) {
            client.readFirmwareVersion();
        }
    }
}
