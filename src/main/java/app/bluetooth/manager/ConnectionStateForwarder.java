/*
 * Relays connection reports from every client the manager creates to whatever connection listener
 * the manager holds at that moment.
 */
package app.bluetooth.manager;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;

class ConnectionStateForwarder implements QueryListener {

    final WenBluetoothManager manager;

    ConnectionStateForwarder(WenBluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void report(boolean isConnected, DeviceInfo deviceInfo, String detail) {
        // The field is read on each report, so reports that arrive before setConnectionListener,
        // or after it is set to null, are dropped.
        if (manager.connectionListener != null) {
            manager.connectionListener.report(isConnected, deviceInfo, detail);
        }
    }
}
