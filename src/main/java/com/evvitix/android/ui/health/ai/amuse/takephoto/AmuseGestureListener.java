/*
 * Turns Bluetooth device advertisements into camera actions. A single or double click, or a long
 * or short shake, posts an AmuseShotRunnable to the UI thread with the device's client. That
 * runnable calls toggleRecording; other click types are ignored.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import com.evvitix.android.base.EmptyDrmSessionListener;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.action.DeviceActions;

class AmuseGestureListener extends EmptyDrmSessionListener {

    final AmuseCameraActivity activity;

    AmuseGestureListener(AmuseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        // The superclass handler runs first for every click type, including the ignored ones.
        super.onDeviceAdvertise(deviceInfo, clickType);
        BleDeviceClient client = WenBluetoothManager.getInstance().getClient(deviceInfo);
        if (clickType == DeviceActions.ClickType.SINGLE_CLICK
                || clickType == DeviceActions.ClickType.DOUBLE_CLICK
                || clickType == DeviceActions.ClickType.LONG_SHAKE
                || clickType == DeviceActions.ClickType.SHORT_SHAKE) {
            activity.runOnUiThread(new AmuseShotRunnable(this, client));
        }
    }
}
