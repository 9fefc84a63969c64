/*
 * Receives a success flag, the device and a status message from a query.
 */
package app.bluetooth.listener;

import app.bluetooth.device.DeviceInfo;

public interface QueryListener {
    void report(boolean success, DeviceInfo deviceInfo, String status);
}
