/*
 * Connects to the device tapped in the publish screen's device list, after stopping the scan and
 * showing a non-cancellable loading dialog.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.widget.AdapterView;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;

import com.evvitix.android.R;

class HeartwordPublishItemClickListener implements AdapterView.OnItemClickListener {

    final HeartwordPublishActivity activity;

    HeartwordPublishItemClickListener(HeartwordPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.deviceManager.stopScan();
        activity.connectingDialog.showMessage(R.string.store_loading, false);
        DeviceInfo deviceInfo = activity.deviceAdapter.getItem(position);
        BleDeviceClient deviceClient = activity.deviceManager.getClient(deviceInfo);
        // A known client that is not connected is connected with 10000L; an already connected one
        // is passed straight to the activity's device callback as if its connection had just
        // completed; an unknown device goes through the manager's connectDevice with the same
        // value.
        if (deviceClient != null) {
            if (!deviceClient.isConnected()) {
                deviceClient.connect(10000L);
            } else {
                activity.deviceCallback.onClientConnected(deviceClient, deviceInfo);
            }
        } else {
            activity.deviceManager.connectDevice(deviceInfo, 10000L, false);
        }
    }
}
