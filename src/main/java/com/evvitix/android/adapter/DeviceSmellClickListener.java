/*
 * Handles a device row's switch button. When the client captured at bind time exists and is
 * connected, it opens the white or black smell screen for the device's MAC address, chosen by the
 * adapter's whiteMode. It then notifies the adapter's listener whenever one is set.
 */
package com.evvitix.android.adapter;

import android.view.View;

import app.bluetooth.manager.BleDeviceClient;
import com.evvitix.android.model.DeviceShowInfo;
import com.evvitix.android.ui.health.ai.SmellWhiteActivity;
import com.evvitix.android.ui.health.sleep.SmellBlackActivity;

class DeviceSmellClickListener implements View.OnClickListener {
    final DeviceListAdapter2      owner;
    final BleDeviceClient deviceClient;
    final DeviceShowInfo   device;

    DeviceSmellClickListener(DeviceListAdapter2 owner, BleDeviceClient deviceClient, DeviceShowInfo device) {
        this.owner = owner;
        this.deviceClient = deviceClient;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        // Connection is checked at click time, so a client that dropped after binding opens
        // nothing.
        if (this.deviceClient != null && this.deviceClient.isConnected()) {
            if(owner.whiteMode) {
                SmellWhiteActivity.Companion.start(owner.context4, this.device.macAddress);
            }else {
                SmellBlackActivity.Companion.start(owner.context4, this.device.macAddress);
            }
        }

        if (owner.listener != null) {
            owner.listener.onClick();
        }

    }
}
