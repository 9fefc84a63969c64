/*
 * Matches BLE scan results against the device of a DfuUpgrader's connection and posts the matching
 * device's advertised address and name to the upgrader's handler as message 1. Matching compares
 * the MAC at a fixed offset of the raw scan record and the parsed serial number, both
 * case-insensitively. The deviceFound flag blocks repeat posts until DfuHandler clears it after
 * starting the DFU service.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Message;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.util.BleScanUtil;

class DfuUpgradeScanCallback implements BluetoothAdapter.LeScanCallback {

    final DfuUpgrader owner;

    DfuUpgradeScanCallback(DfuUpgrader owner) {
        this.owner = owner;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        DeviceInfo deviceInfo = BleScanUtil.parseScanResult(bluetoothDevice, scanRecord);
        // Characters 70 to 81 of the hex string are record bytes 35 to 40, compared with the
        // connection's MAC after its colons are removed.
        String macFromManufacturerData = owner.bytesToHex(scanRecord).substring(70, 82);
        if (!owner.deviceFound
                && macFromManufacturerData.equalsIgnoreCase(owner.connection.getDevice().getMacAddress().replace(":", ""))
                && deviceInfo.getSerialNumber().equalsIgnoreCase(owner.connection.getDevice().getSerialNumber())) {
            // Set before posting because the scan keeps running until the handler stops it, and
            // more matching results can arrive in the meantime.
            owner.deviceFound = true;

            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("mac", bluetoothDevice.getAddress());
            bundle.putString("name", bluetoothDevice.getName());
            message.setData(bundle);
            owner.handler.sendMessage(message);
        }
    }
}
