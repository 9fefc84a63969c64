/*
 * Picks out the battery reply frame and passes its level byte straight to the listener, on the
 * delivering thread.
 */
package app.bluetooth.action;

import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DeviceEventListener;

/**
 * Battery reply to the electricity query (81 02): frame [len][81][03][level 0-100][checksum].
 */
public class ElectricityAction implements BaseDeviceListener {
    private final DeviceEventListener listener;

    public ElectricityAction(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        // The byte casts keep the signed comparison correct; a length of 5 covers the level and
        // the checksum.
        if (type != 0 || value == null || value.length < 5 || value[1] != (byte) 0x81 || value[2] != 3) {
            return false;
        }
        // The byte is masked to 0-255 and passed on without clamping it to 100.
        listener.onDeviceValue(deviceInfo, value[3] & 255);
        return true;
    }
}
