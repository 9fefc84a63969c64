/*
 * Dispatches notification frames by header and sub-code to typed listener calls. Each branch
 * builds its result on the calling thread and only then posts the finished object, so the posted
 * lambda captures final values. Counts read from a frame are capped by the bytes actually present,
 * so a short frame yields fewer items instead of an index error. A branch returns false for an
 * unknown action code or a frame it cannot use, which leaves the frame for another handler.
 */
package app.bluetooth.action;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.manager.DeviceEventListener;
import app.bluetooth.util.AdvertiseData;

/**
 * What the wearer does on the device and what the device measures, each a notification
 * [len][header][sub][payload...][checksum]:
 * <ul>
 * <li>86 01 [click]: one action (ClickType value);</li>
 * <li>86 03 [n][click]*n: an action group, e.g. a Morse-like sequence;</li>
 * <li>85 03 [n]([year-2000][month][day])*n: days that hold sleep data (reply to 85 02);</li>
 * <li>85 05 [n]([end day][start day][count][start h][start m][end h][end m])*n: sleep periods of a
 * day (reply to 85 04);</li>
 * <li>92 03 [mode]: heart-rate mode (AdvertiseData value); 92 07 [state][bpm]: heart rate;</li>
 * <li>8D 05 [0|1]: temperature support (reply to 8D 04); 8D 81 [t*100 high][t*100 low]: body
 * temperature (reply to 8D 80).</li>
 * </ul>
 * Callbacks are posted to the client's handler, so listeners get them on its thread.
 */
public class DeviceActions implements BaseDeviceListener {
    private final Handler handler;
    private final DeviceEventListener listener;

    public DeviceActions(Handler handler, DeviceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Wearer actions as the device codes them in 86 frames; getValue is the byte the device sends.
     */
    public enum ClickType {
        SINGLE_CLICK(1), DOUBLE_CLICK(2), LONG_SHAKE(3), SHORT_SHAKE(4), WATCH_PRESS(5);

        private final int value;

        ClickType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The action of a device code, or null for an unknown code. */
        public static ClickType ofValue(int value) {
            for (ClickType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    @Override
    public boolean onCharacteristicChange(final DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        // A minimum length of 5 guarantees one payload byte, so value[3] is readable in every
        // branch below.
        if (type != 0 || value == null || value.length < 5) {
            return false;
        }
        // Masking turns signed bytes into 0-255, so a header byte of 0x86 compares equal to 134.
        int header = value[1] & 255;
        int sub = value[2] & 255;
        // Payload length without the length byte, header, sub-code and checksum.
        int size = value.length - 4;
        if (header == 0x86 && sub == 1) {
            // An unknown code rejects the frame instead of posting null.
            final ClickType click = ClickType.ofValue(value[3] & 255);
            if (click == null) {
                return false;
            }
            handler.post(() -> listener.onDeviceAdvertise(deviceInfo, click));
            return true;
        }
        if (header == 0x86 && sub == 3) {
            // Example: a 9-byte frame has size 5, so at most 4 codes fit after the count byte,
            // whatever the count says.
            int count = Math.min(value[3] & 255, size - 1);
            final ClickType[] group = new ClickType[count];
            for (int i = 0; i < count; i++) {
                group[i] = ClickType.ofValue(value[4 + i] & 255);
                // One unknown code drops the whole group, not just that entry.
                if (group[i] == null) {
                    return false;
                }
            }
            handler.post(() -> listener.onDeviceCharacteristics(deviceInfo, group));
            return true;
        }
        if (header == 0x85 && sub == 3) {
            // Each day takes 3 bytes; with size 10 the cap is (10 - 1) / 3 = 3 days.
            int count = Math.min(value[3] & 255, (size - 1) / 3);
            final List<SleepDay> days = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int offset = 4 + i * 3;
                // The bytes are passed as sent, in the order year offset, month, day.
                days.add(new SleepDay(value[offset] & 255, value[offset + 1] & 255, value[offset + 2] & 255));
            }
            handler.post(() -> listener.onDeviceItems(deviceInfo, days));
            return true;
        }
        if (header == 0x85 && sub == 5) {
            // Each period takes 7 bytes; integer division drops an incomplete trailing period.
            int count = Math.min(value[3] & 255, (size - 1) / 7);
            final List<SleepCounterModel> periods = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int offset = 4 + i * 7;
                periods.add(new SleepCounterModel(value[offset] & 255, value[offset + 1] & 255, value[offset + 2] & 255,
                        value[offset + 3] & 255, value[offset + 4] & 255, value[offset + 5] & 255, value[offset + 6] & 255));
            }
            handler.post(() -> listener.onDeviceServices(deviceInfo, periods));
            return true;
        }
        if (header == 0x92 && sub == 3) {
            // Every byte other than 1 reads as Closed, so this branch never rejects a frame.
            final AdvertiseData mode = AdvertiseData.ofValue(value[3] & 255);
            handler.post(() -> listener.onDeviceAdvertise(deviceInfo, mode));
            return true;
        }
        // A size of at least 2 makes the bpm byte at index 4 present; a shorter frame falls
        // through to false.
        if (header == 0x92 && sub == 7 && size >= 2) {
            final WearStatus status = new WearStatus(value[3] & 255, value[4] & 255);
            handler.post(() -> listener.onDeviceWearStatus(deviceInfo, status));
            return true;
        }
        if (header == 0x8D && sub == 5) {
            // Only exactly 1 means supported; 0 or any other byte means not supported.
            final Boolean supported = value[3] == 1;
            handler.post(() -> listener.onDeviceFlag(deviceInfo, supported));
            return true;
        }
        if (header == 0x8D && sub == 0x81 && size >= 2) {
            // The temperature record carries the degrees in its distance field.
            final StepRecord record = new StepRecord();
            // Big-endian hundredths of a degree: bytes 0E 74 give 3700, which is 37.0.
            record.setDistance((((value[3] & 255) << 8) | (value[4] & 255)) / 100.0);
            // The frame carries no time, so the phone's receive time is used.
            record.setTimestamp(System.currentTimeMillis());
            handler.post(() -> listener.onDeviceInfo(deviceInfo, record));
            return true;
        }
        // Other headers, and known headers with other sub-codes, are left for the next handler.
        return false;
    }
}
