/*
 * Feeds hand-built notification frames into single reply actions and into DeviceActions. It checks
 * both the boolean each returns and what reached the listener. A dynamic proxy implements
 * DeviceEventListener and records each call, in order, so each test reads results by index into
 * calls.
 */
package app.bluetooth.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.WearMode;
import app.bluetooth.device.WearStatus;
import app.bluetooth.manager.DeviceEventListener;
import app.bluetooth.util.BluetoothUuids;
import stubs.device.StandInRing;

/** Parsing of the device's notifications, including short and unknown frames. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReplyParseTest {
    private final List<Object[]> calls = new ArrayList<>();
    private final DeviceEventListener listener = (DeviceEventListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{DeviceEventListener.class}, (p, m, a) -> {
                // Keeps only the method name and the second argument, so every assertion reads the
                // reported value at index 1. Null is a valid answer only for void or object
                // returns; any other primitive return would throw.
                calls.add(new Object[]{m.getName(), a[1]});
                return m.getReturnType() == boolean.class ? false : null;
            });
    private final DeviceInfo device = new DeviceInfo();
    private final UUID notify = BluetoothUuids.notifyUuid;

    private boolean parse(BaseDeviceListener action, byte[] value) {
        // Always passes the notify characteristic and 0 as the last argument, the combination the
        // actions accept below.
        boolean used = action.onCharacteristicChange(device, notify, value, 0);
        // Runs whatever was posted to the main looper, so listener calls sent through
        // DeviceActions' Handler are recorded before the asserts.
        ShadowLooper.idleMainLooper();
        return used;
    }

    @Test
    public void batterySerialSosAndCount() {
        assertTrue(parse(new ElectricityAction(listener), StandInRing.frame(0x81, 0x03, 64)));
        assertTrue(parse(new NameAction(listener), StandInRing.frame(0x80, 0x05, 'S', 'N', '1')));
        assertTrue(parse(new SosAction(listener), StandInRing.frame(0x87, 0x01, 9)));
        assertTrue(parse(new SignalAction(listener), StandInRing.frame(0x8A, 0x01, 1, 2)));
        assertEquals(64, calls.get(0)[1]);
        assertEquals("SN1", calls.get(1)[1]);
        assertEquals(9, calls.get(2)[1]);
        // 258 is the two payload bytes 1 and 2 read big-endian: 1 × 256 + 2.
        assertEquals(258, calls.get(3)[1]);
    }

    @Test
    public void firmwareComesFromItsCharacteristicRead() {
        FirmwareAction action = new FirmwareAction(listener);
        // The same bytes on the notify characteristic are declined; only the firmware
        // characteristic's UUID yields a version. No idle is needed, because the call is recorded
        // at once.
        assertFalse(action.onCharacteristicChange(device, notify, "V2.0".getBytes(), 1));
        assertTrue(action.onCharacteristicChange(device, BluetoothUuids.firmwareCharacteristicUuid, "V2.0".getBytes(), 1));
        assertEquals("V2.0", calls.get(0)[1]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void alarmSleepAndHeartFrames() {
        assertTrue(parse(new AlarmAction(listener), StandInRing.frame(0x84, 0x03, 1, 0x7C, 7, 30, 1)));
        // 0x7C is 01111100 in binary, the repeat string shown. 7 and 30 become hour and minute,
        // and the final 1 is the on flag.
        assertEquals("AlarmModel{mAlarmId=1, mRepeat=01111100, mHour=7, mMinute=30, isOn=1}", calls.get(0)[1].toString());
        DeviceActions actions = new DeviceActions(new Handler(Looper.getMainLooper()), listener);
        // One DeviceActions instance routes every header below. The leading 2 is followed by two
        // three-byte entries, and the second, 24, 2, 1, formats with a four-digit year.
        assertTrue(parse(actions, StandInRing.frame(0x85, 0x03, 2, 24, 1, 31, 24, 2, 1)));
        assertEquals("2024-02-01", ((List<SleepDay>) calls.get(1)[1]).get(1).formatDate());
        assertTrue(parse(actions, StandInRing.frame(0x85, 0x05, 1, 2, 1, 5, 23, 10, 6, 45)));
        SleepCounterModel period = ((List<SleepCounterModel>) calls.get(2)[1]).get(0);
        // Start and end come from the last four bytes, each part padded to two digits, so 6 prints
        // as 06.
        assertEquals("23:10", period.getStartTime());
        assertEquals("06:45", period.getEndTime());
        assertTrue(parse(actions, StandInRing.frame(0x92, 0x07, 4, 72)));
        assertEquals(WearMode.Ready, ((WearStatus) calls.get(3)[1]).getState());
        assertEquals(72, ((WearStatus) calls.get(3)[1]).getValue());
    }

    @Test
    public void shortUnknownAndForeignFramesAreLeftAlone() {
        // The length byte claims 4 bytes but only 3 are present, so the frame is refused.
        assertFalse(parse(new ElectricityAction(listener), new byte[]{4, (byte) 0x81, 3}));
        DeviceActions actions = new DeviceActions(new Handler(Looper.getMainLooper()), listener);
        // DeviceActions declines a header it has no case for, 0x86. It also declines 0x81, which
        // ElectricityAction takes above.
        assertFalse(parse(actions, StandInRing.frame(0x86, 0x01, 99)));
        assertFalse(parse(actions, StandInRing.frame(0x81, 0x03, 50)));
        // A last argument of 2 instead of 0 makes SosAction decline an otherwise valid frame.
        assertFalse(new SosAction(listener).onCharacteristicChange(device, notify, StandInRing.frame(0x87, 0x01, 1), 2));
        assertTrue(calls.isEmpty());
    }
}
