/*
 * Mirrors Bluetooth events onto NoFeelTecActivity.deviceList, matching entries by MAC. Data,
 * client-disconnect and device-disconnect events set matches to not connected. A power reading
 * stores the level and sets them to connected. An RSSI report with a positive value from a
 * WW18-series device is stored as the entry's offline number. That report also sets the entry to
 * connected and sets devicesLoaded, which ReconnectTask checks before it opens the chooser.
 */
package com.evvitix.android.ui.health.ai.counter;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;

class DeviceConnectionCallback extends EmptyDrmSessionListener {
    final NoFeelTecActivity activity;

    DeviceConnectionCallback(NoFeelTecActivity noFeelTecActivity) {
        this.activity = noFeelTecActivity;
    }

    @Override
    public void onClientData(BleDeviceClient client, int deta, String message, DeviceInfo deviceInfo) {
        super.onClientData(client, deta, message, deviceInfo);
        // Every entry with the MAC is updated, including duplicates.
        for (int i = 0; i < activity.deviceList.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.deviceList.get(i).getUserProd().macAddress)) {
                activity.deviceList.get(i).setConnect(false);
            }
        }
    }

    @Override
    public void onDeviceRssi(DeviceInfo deviceInfo, int rssi) {
        for (int i = 0; i < activity.deviceList.size(); i++) {
            // A report of 5 from a WW18 device in the list stores offline number 5. A report of 0
            // or below, or one from another series, changes nothing.
            if (rssi > 0 && deviceInfo.isWw18Series() && deviceInfo.getMacAddress().equals(activity.deviceList.get(i).getUserProd().macAddress)) {
                LogUtils.d("offlineNum==" + rssi);
                // devicesLoaded becomes true only when at least one entry matches.
                activity.devicesLoaded = true;
                // ChoiceDeviceDialog.confirm later passes this number to DeviceSelectCallback,
                // which adds it to the count.
                activity.deviceList.get(i).setOfflineNumber(rssi);
                activity.deviceList.get(i).setConnect(true);
            }
        }
    }

    @Override
    public void onClientDisconnected(BleDeviceClient bleDeviceClient, DeviceInfo deviceInfo) {
        super.onClientDisconnected(bleDeviceClient, deviceInfo);
        for (int i = 0; i < activity.deviceList.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.deviceList.get(i).getUserProd().macAddress)) {
                activity.deviceList.get(i).setConnect(false);
            }
        }
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
        super.onDeviceDisconnected(deviceInfo);
        for (int i = 0; i < activity.deviceList.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.deviceList.get(i).getUserProd().macAddress)) {
                activity.deviceList.get(i).setConnect(false);
            }
        }
    }

    @Override
    public void onDeviceValue(DeviceInfo deviceInfo, int power) {
        super.onDeviceValue(deviceInfo, power);
        for (int i = 0; i < activity.deviceList.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.deviceList.get(i).getUserProd().macAddress)) {
                // Storing the power together with the connected flag lets the chooser show both
                // from one reading.
                activity.deviceList.get(i).setElectricity(power);
                activity.deviceList.get(i).setConnect(true);
            }
        }
    }
}
