/*
 * Watches BLE scan results for the device that the owning DfuUpgradeTask is upgrading. On the
 * first match it posts the device's advertised address and name to the owner's handler. A match
 * needs both a MAC carried inside the raw scan record and the parsed serial number to equal those
 * of the task's device. The owner's started flag blocks repeat posts, and keepBond selects the
 * message code.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Message;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.util.BleScanUtil;

class DfuSessionScanCallback implements BluetoothAdapter.LeScanCallback {

    final DfuUpgradeTask owner;

    DfuSessionScanCallback(DfuUpgradeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        DeviceInfo deviceInfo = BleScanUtil.parseScanResult(bluetoothDevice, scanRecord);

        // Hex characters 70 to 81 encode record bytes 35 to 40. These six bytes are compared with
        // the device MAC with its colons removed, so matching does not depend on
        // bluetoothDevice.getAddress().
        String macFromManufacturerData = owner.bytesToHex(scanRecord).substring(70, 82);
        String serialNumber = deviceInfo.getSerialNumber();
        if (!owner.started
                && macFromManufacturerData.equalsIgnoreCase(owner.taskCallback.getDevice().getMacAddress().replace(":", ""))
                && serialNumber.equalsIgnoreCase(owner.taskCallback.getDevice().getSerialNumber())) {
            // Set before posting, so later scan results send no second message while it stays
            // true.
            owner.started = true;

            Message message = new Message();
            // The code is 2 while keepBond is true and 1 otherwise. After
            // BootloaderProgressListener completes or fails, keepBond is false, so the code is 1.
            message.what = owner.keepBond ? 2 : 1;
            Bundle bundle = new Bundle();
            bundle.putString("mac", bluetoothDevice.getAddress());
            bundle.putString("name", bluetoothDevice.getName());
            message.setData(bundle);
            owner.handler.sendMessage(message);
        }
    }
}
