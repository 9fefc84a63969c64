/*
 * Extracts the serial number text from its reply frame and passes it to onDeviceText untrimmed.
 */
package app.bluetooth.action;

import java.nio.charset.Charset;
import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DeviceEventListener;

/**
 * Serial number reply to the serial query (80 04): frame [len][80][05][ASCII serial...][checksum].
 */
public class NameAction implements BaseDeviceListener {
    private final DeviceEventListener listener;

    public NameAction(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        if (type != 0 || value == null || value.length < 5 || value[1] != (byte) 0x80 || value[2] != 5) {
            return false;
        }
        // The length, header and sub-code bytes and the final checksum are skipped; a 9-byte frame
        // yields 5 characters, and the minimum 5-byte frame yields one.
        listener.onDeviceText(deviceInfo, new String(value, 3, value.length - 4, Charset.forName("US-ASCII")));
        return true;
    }
}
