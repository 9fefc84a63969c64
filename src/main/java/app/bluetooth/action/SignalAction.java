/*
 * Combines the two count bytes of the offline-count frame into one int for onDeviceRssi, on the
 * thread that delivered the value.
 */
package app.bluetooth.action;

import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DeviceEventListener;

/**
 * Count the device made while it was offline (prayer-bead count): frame [len][8A][01][count high]
 * [count low][checksum].
 */
public class SignalAction implements BaseDeviceListener {
    private final DeviceEventListener listener;

    public SignalAction(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        // A length of 6 is needed to hold both count bytes plus the checksum.
        if (type != 0 || value == null || value.length < 6 || value[1] != (byte) 0x8A || value[2] != 1) {
            return false;
        }
        // Big-endian 16-bit: bytes 01 2C give 300, and the largest possible count is 65535.
        listener.onDeviceRssi(deviceInfo, ((value[3] & 255) << 8) | (value[4] & 255));
        return true;
    }
}
