/*
 * Applies the device picked in the detail screen's chooser. It stores the device as
 * selectedDevice, looks up its Bluetooth client by MAC, writes its name into the summary text and
 * swaps row four for row three. It then shows the footer panel when there is no connected client,
 * or the top panel when there is one, and asks that client for its battery level. A null device
 * leaves all state and views as they were.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.model.UserProd;

class DeviceBindListener implements ChoiceDeviceDialog.SelectListener {
    final TecDetailActivity activity;

    DeviceBindListener(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    @Override
    public void onSelect(UserProd device, boolean selectable, int offlineNumber) {
        if (device == null) {
            return;
        }
        this.activity.selectedDevice = device;
        String deviceName = this.activity.selectedDevice.name;
        String macAddress = this.activity.selectedDevice.macAddress;
        // The lookup can return null when the manager holds no client for that address; the check
        // below treats that like a disconnected device.
        this.activity.device = this.activity.bluetoothManager.getClientByAddress(macAddress);
        // row_device_desc is a format string that takes the device name as its one argument.
        String format = String.format(this.activity.getResources().getString(R.string.row_device_desc), deviceName);
        this.activity.binding.summaryText.setText(format);
        this.activity.binding.rowFour.setVisibility(View.GONE);
        this.activity.binding.rowThree.setVisibility(View.VISIBLE);
        if (this.activity.device == null || !this.activity.device.isConnected()) {
            this.activity.binding.topPanel.setVisibility(View.GONE);
            this.activity.binding.bottomPanel.setVisibility(View.GONE);
            this.activity.binding.footerPanel.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.binding.topPanel.setVisibility(View.VISIBLE);
        this.activity.binding.bottomPanel.setVisibility(View.GONE);
        this.activity.binding.footerPanel.setVisibility(View.GONE);
        // The battery level is requested only from a connected client.
        this.activity.device.queryElectricity();
    }
}
