/*
 * Turns each alarm-slot frame into an AlarmModel and hands it straight to the listener, on the
 * thread that delivered the value.
 */
package app.bluetooth.action;

import java.util.UUID;

import app.bluetooth.device.AlarmModel;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DeviceEventListener;
import app.bluetooth.util.StringCodec;

/**
 * An alarm slot as the device holds it, sent after an alarm is written (84 02 -> 84 03) and for each
 * slot on an alarm query (84 06 -> 84 07): [len][84][03|07][index][repeat days][hour][minute][on]
 * [checksum]; the repeat byte is the 8-day flag string packed by StringCodec.
 */
public class AlarmAction implements BaseDeviceListener {
    private final DeviceEventListener listener;

    public AlarmAction(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        // The casts are needed because frame bytes are signed; a length of at least 9 covers
        // index, repeat days, hour, minute, on flag and checksum.
        if (type != 0 || value == null || value.length < 9 || value[1] != (byte) 0x84 || (value[2] != 3 && value[2] != 7)) {
            return false;
        }
        // Masking with 255 makes each byte unsigned; a repeat byte of 0x7C decodes to "01111100".
        listener.onDeviceAlarm(deviceInfo, new AlarmModel(value[3] & 255,
                new StringBuffer(StringCodec.decode(value[4], 8)), value[5] & 255, value[6] & 255, value[7] & 255));
        return true;
    }
}
