/*
 * Receives each BLE scan result, turns it into a DeviceInfo, and passes on only devices the
 * manager accepts to its scan listener.
 */
package app.bluetooth.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.util.BleScanUtil;

class LeScanHandler implements BluetoothAdapter.LeScanCallback {

    final WenBluetoothManager manager;

    LeScanHandler(WenBluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        DeviceInfo deviceInfo = BleScanUtil.parseScanResult(device, scanRecord);
        // The RSSI is stored through setVersion before filtering, so listeners read signal
        // strength from that field.
        deviceInfo.setVersion(rssi);
        // Rejected devices are dropped silently.
        if (!manager.isWenDevice(deviceInfo)) {
            return;
        }
        if (manager.scanListener != null) {
            manager.scanListener.onDeviceDiscovered(deviceInfo);
        }
    }
}
