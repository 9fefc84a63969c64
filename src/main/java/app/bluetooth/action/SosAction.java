/*
 * Passes the alert index of every SOS frame to onDeviceEvent, repeats included, so the listener
 * tells repeats apart by the index.
 */
package app.bluetooth.action;

import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DeviceEventListener;

/**
 * SOS raised on the device: frame [len][87][01][index][checksum]; the index numbers the alert, so a
 * repeated frame of one alert carries the same index.
 */
public class SosAction implements BaseDeviceListener {
    private final DeviceEventListener listener;

    public SosAction(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        if (type != 0 || value == null || value.length < 5 || value[1] != (byte) 0x87 || value[2] != 1) {
            return false;
        }
        // The index is unsigned, 0 to 255.
        listener.onDeviceEvent(deviceInfo, value[3] & 255);
        return true;
    }
}
