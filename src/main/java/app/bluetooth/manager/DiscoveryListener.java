/*
 * Callback contract for discovery: each found device, then success or failure.
 */
package app.bluetooth.manager;

import app.bluetooth.device.DeviceInfo;

public interface DiscoveryListener {
    void onDeviceDiscovered(DeviceInfo device);

    void onDiscoverySucceeded();

    void onDiscoveryFailed();
}
