/*
 * Accepts only read results (type 1) of the firmware revision characteristic and reports their
 * text through onDeviceName.
 */
package app.bluetooth.action;

import java.nio.charset.Charset;
import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DeviceEventListener;
import app.bluetooth.util.BluetoothUuids;

/**
 * Result of reading the Firmware Revision String characteristic: the version text, e.g. "V1.0.3".
 */
public class FirmwareAction implements BaseDeviceListener {
    private final DeviceEventListener listener;

    public FirmwareAction(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        // Notifications and every other characteristic are ignored, so the version arrives only
        // after a read of this one.
        if (type != 1 || value == null || !BluetoothUuids.firmwareCharacteristicUuid.equals(uuid)) {
            return false;
        }
        // trim also strips trailing NUL bytes, because String.trim removes every char at or below
        // a space.
        listener.onDeviceName(deviceInfo, new String(value, Charset.forName("US-ASCII")).trim());
        return true;
    }
}
