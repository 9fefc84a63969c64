package com.evvitix.android.ui.health.ai.counter;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.action.DeviceActions;
import com.evvitix.android.base.EmptyDrmSessionListener;

/**
 * Keeps TecDetailActivity in step with Bluetooth events. Any event whose MAC matches
 * selectedDevice updates the screen. Each event also updates every entry in choiceDevices with
 * that MAC, and the device chooser shows that list. Data, client-disconnect and device-disconnect
 * events set matching entries to not connected. A power reading stores the level and sets them to
 * connected. Button presses are counted only for the selected device.
 */
class DetailDeviceCallback extends EmptyDrmSessionListener {
    final TecDetailActivity activity;

    DetailDeviceCallback(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    @Override
    public void onClientData(BleDeviceClient bleDeviceClient, int deta, String message, DeviceInfo deviceInfo) {
        super.onClientData(bleDeviceClient, deta, message, deviceInfo);
        // selectedDevice stays null until DeviceBindListener stores a choice, so events that
        // arrive before then touch only the list.
        if (this.activity.selectedDevice != null && this.activity.selectedDevice.macAddress.equals(deviceInfo.getMacAddress())) {
            this.activity.updateDeviceConnection(bleDeviceClient);
        }
        // The loop does not stop at the first match; every entry with the same MAC is updated.
        for (int i = 0; i < activity.choiceDevices.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.choiceDevices.get(i).getUserProd().macAddress)) {
                activity.choiceDevices.get(i).setConnect(false);
            }
        }
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        super.onDeviceAdvertise(deviceInfo, clickType);
        // A button press from the selected device counts one more only while isRunning is true.
        if (this.activity.selectedDevice != null && this.activity.selectedDevice.macAddress.equals(deviceInfo.getMacAddress()) && this.activity.isRunning) {
            // WW18 devices report a watch press, the others a single or double click
            if ((deviceInfo.isWw18Series() && clickType == DeviceActions.ClickType.WATCH_PRESS) || !deviceInfo.isWw18Series() && (clickType == DeviceActions.ClickType.SINGLE_CLICK || clickType == DeviceActions.ClickType.DOUBLE_CLICK)) {
                this.activity.increaseDayNum();
            }
        }
    }

    @Override
    public void onClientDisconnected(BleDeviceClient bleDeviceClient, DeviceInfo deviceInfo) {
        super.onClientDisconnected(bleDeviceClient, deviceInfo);
        if (this.activity.selectedDevice != null && this.activity.selectedDevice.macAddress.equals(deviceInfo.getMacAddress())) {
            // Only the selected device's client disconnect reaches updateConnectionState; other
            // devices change only their list flags.
            this.activity.updateConnectionState(bleDeviceClient);
        }
        for (int i = 0; i < activity.choiceDevices.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.choiceDevices.get(i).getUserProd().macAddress)) {
                activity.choiceDevices.get(i).setConnect(false);
            }
        }
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
        super.onDeviceDisconnected(deviceInfo);
        if (this.activity.selectedDevice != null && this.activity.selectedDevice.macAddress.equals(deviceInfo.getMacAddress())) {
            // Unlike the client-disconnect path, this gets no client, only the device info.
            this.activity.showDisconnectedState();
        }
        for (int i = 0; i < activity.choiceDevices.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.choiceDevices.get(i).getUserProd().macAddress)) {
                activity.choiceDevices.get(i).setConnect(false);
            }
        }
    }

    @Override
    public void onDeviceValue(DeviceInfo deviceInfo, int power) {
        super.onDeviceValue(deviceInfo, power);
        if (this.activity.selectedDevice != null && this.activity.selectedDevice.macAddress.equals(deviceInfo.getMacAddress())) {
            // A reading of 80 for the selected device goes to updatePower as 80 and is also
            // written to every list entry with that MAC.
            this.activity.updatePower(power);
        }
        for (int i = 0; i < activity.choiceDevices.size(); i++) {
            if (deviceInfo.getMacAddress().equals(activity.choiceDevices.get(i).getUserProd().macAddress)) {
                activity.choiceDevices.get(i).setElectricity(power);
                activity.choiceDevices.get(i).setConnect(true);
            }
        }
    }
}
