/*
 * Watches Bluetooth device advertisements while the beauty camera is open. A single click, double
 * click, long shake or short shake each post a BeautyShotRunnable to the UI thread, together with
 * the client for the sending device. Any other input type is ignored.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.action.DeviceActions.ClickType;
import com.evvitix.android.base.EmptyDrmSessionListener;

class BeautyCameraInputListener extends EmptyDrmSessionListener {
    final BeautyCameraActivity activity;

    BeautyCameraInputListener(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, ClickType clickType) {
        super.onDeviceAdvertise(deviceInfo, clickType);
        // The client is looked up for every advertisement, before the input type is checked.
        BleDeviceClient client = WenBluetoothManager.getInstance().getClient(deviceInfo);
        if (clickType == ClickType.SINGLE_CLICK || clickType == ClickType.DOUBLE_CLICK || clickType == ClickType.LONG_SHAKE || clickType == ClickType.SHORT_SHAKE) {
            // runOnUiThread runs the shot at once if called on the main thread; otherwise it
            // queues it there, so view work is always done on the UI thread.
            this.activity.runOnUiThread(new BeautyShotRunnable(this, client));
        }
    }
}
