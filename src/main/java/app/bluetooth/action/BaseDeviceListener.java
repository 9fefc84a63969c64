/*
 * Each action class implements this and filters on the type and frame bytes itself, returning
 * false for any value it does not own.
 */
package app.bluetooth.action;

import java.util.UUID;

import app.bluetooth.device.DeviceInfo;

/**
 * Receives every characteristic value of a client: type 0 notification, 1 read, 2 write
 * confirmation, 3 descriptor write. Returns true when it used the value, which ends the search for
 * a handler.
 */
public interface BaseDeviceListener {
    boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type);
}
