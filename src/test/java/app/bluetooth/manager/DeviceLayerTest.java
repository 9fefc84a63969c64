/*
 * Drives the BLE manager against a StandInRing on Robolectric's main looper and checks what
 * reaches a listener that records every callback. setUp installs a ring with a fixed MAC, name,
 * serial and firmware, then initialises the WenBluetoothManager and registers that listener. Most
 * tests first run scanAndConnect, then send a command or raise a ring event, advance the looper
 * with idle, and read the newest arguments of one callback through last. The ring's public fields,
 * such as battery, heartMode, name, alarms, totalSteps and commands, are set before a query or
 * read after a command.
 */
package app.bluetooth.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.action.DeviceActions;
import app.bluetooth.device.DeviceInfo;
import app.step.StepCounterManager;
import app.step.StepListener;
import bluetooth.command.DataCommand;
import bluetooth.command.StringCommand;
import bluetooth.command.ValueCommand;
import app.bluetooth.util.AdvertiseData;
import stubs.device.StandInRing;

/** The BLE layer against the stand-in ring: scan, connect, query and device events, link loss. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLayerTest {
    /**
     * events and args are parallel lists: args at index i holds the argument array of the callback
     * named at index i of events, and last depends on the two staying the same length.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private StandInRing ring;
    private WenBluetoothManager manager;

    @Before
    public void setUp() {
        StandInRing.resetBleManager();
        // The serial and firmware given here are the values that scanAndConnect and the query test
        // expect back from the ring.
        ring = new StandInRing("C0:11:22:33:44:55", "WW-R1", "EVX0000001", "V1.0.3").install();
        WenBluetoothManager.init(RuntimeEnvironment.getApplication());
        manager = WenBluetoothManager.getInstance();
        // One dynamic proxy implements every ManagerListener method; methods returning boolean
        // answer false and every other method gets null.
        manager.addListener((ManagerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ManagerListener.class}, (proxy, method, a) -> {
                    events.add(method.getName());
                    args.add(a);
                    return method.getReturnType() == boolean.class ? false : null;
                }));
    }

    /**
     * Scans from the end, so the most recent call of that name wins. It returns null when the
     * event never fired, so a caller that indexes the result fails with a NullPointerException
     * rather than a failed assertion.
     */
    private Object[] last(String event) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).equals(event)) {
                return args.get(i);
            }
        }
        return null;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due by then;
     * callbacks the layer posts with a delay fire only when a test calls this.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The discovery listener adds devices as they arrive, and advertise must deliver exactly one
     * before it returns, as the size check requires.
     */
    private BleDeviceClient scanAndConnect() throws Exception {
        List<DeviceInfo> found = new ArrayList<>();
        manager.setScanListener(new DiscoveryListener() {
            public void onDeviceDiscovered(DeviceInfo device) { found.add(device); }
            public void onDiscoverySucceeded() { }
            public void onDiscoveryFailed() { }
        });
        manager.startScan();
        ring.advertise();
        assertEquals(1, found.size());
        assertEquals("EVX0000001", found.get(0).getSerialNumber());
        BleDeviceClient client = manager.connect(found.get(0));
        // awaitConnect waits up to 3000 ms for the ring to see the link; the 300 ms of looper time
        // that follow cover the 250 ms delay before the ready event.
        ring.awaitConnect(3000);
        idle(300);
        return client;
    }

    @Test
    public void scannedRingConnectsAndAnswersQueries() throws Exception {
        BleDeviceClient client = scanAndConnect();
        assertTrue(client.isConnected());
        // onClientDisconnected is the layer's "connection ready" event (250 ms after discovery).
        assertNotNull(last("onClientDisconnected"));
        // A battery level of 57 set on the ring comes back as the second argument of onDeviceValue
        // after the query.
        ring.battery = 57;
        client.queryElectricity();
        idle(500);
        assertEquals(57, last("onDeviceValue")[1]);
        client.readFirmwareVersion();
        idle(500);
        assertEquals("V1.0.3", last("onDeviceName")[1]);
        // The firmware answer makes the client ask for the serial number only when it has none.
        assertEquals("EVX0000001", client.getDevice().getSerialNumber());
    }

    @Test
    public void deviceEventsReachListeners() throws Exception {
        scanAndConnect();
        // Three ring events are raised before a single 10 ms idle delivers them all: the
        // click-type values of the group 1, 2, 1 arrive as single, double and single click, and
        // the SOS value 3 arrives through onDeviceEvent.
        ring.press(DeviceActions.ClickType.DOUBLE_CLICK.getValue());
        ring.pressGroup(1, 2, 1);
        ring.raiseSos(3);
        idle(10);
        assertEquals(DeviceActions.ClickType.DOUBLE_CLICK, last("onDeviceAdvertise")[1]);
        assertEquals(Arrays.asList(DeviceActions.ClickType.SINGLE_CLICK, DeviceActions.ClickType.DOUBLE_CLICK,
                DeviceActions.ClickType.SINGLE_CLICK), Arrays.asList((Object[]) last("onDeviceCharacteristics")[1]));
        assertEquals(3, last("onDeviceEvent")[1]);
    }

    @Test
    public void heartModeIsSetAndReported() throws Exception {
        BleDeviceClient client = scanAndConnect();
        // Sending AdvertiseData.Open switches the ring's heart mode to 1, and the layer reports
        // the mode it set through onDeviceAdvertise.
        client.executeCommand(new ValueCommand.Builder().fromValueSource(AdvertiseData.Open).build());
        idle(500);
        assertEquals(1, ring.heartMode);
        assertEquals(AdvertiseData.Open, last("onDeviceAdvertise")[1]);
    }

    @Test
    public void renameAlarmAndStepsReachTheRing() throws Exception {
        BleDeviceClient client = scanAndConnect();
        client.executeCommand(new StringCommand.Builder().setText("Ring2").build());
        DataCommand.Builder alarm = new DataCommand.Builder();
        alarm.useModeA(1);
        alarm.setSlot(7);
        alarm.setCount(30);
        alarm.setData(new StringBuffer("01111100"));
        client.executeCommand(alarm.build());
        idle(1000);
        assertEquals("Ring2", ring.name);
        // The ring stores alarm 1 as 0x7C, 7, 30, 1. The repeat string 01111100 read as binary is
        // 0x7C, that is 124, and slot 7 and count 30 come back as hour 7 and minute 30 in the
        // AlarmModel.
        assertEquals(Arrays.asList(0x7C, 7, 30, 1), Arrays.asList(ring.alarms.get(1)[0], ring.alarms.get(1)[1], ring.alarms.get(1)[2], ring.alarms.get(1)[3]));
        assertEquals("AlarmModel{mAlarmId=1, mRepeat=01111100, mHour=7, mMinute=30, isOn=1}", last("onDeviceAlarm")[1].toString());
        ring.totalSteps = 4321;
        List<Integer> totals = new ArrayList<>();
        // StepCounterManager queries through the same client and gets a main-looper handler, so
        // the idle below is what lets its answer arrive. The proxy listener keeps only
        // onTotalSteps values.
        StepCounterManager steps = new StepCounterManager(client, new android.os.Handler(Looper.getMainLooper()),
                (StepListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{StepListener.class}, (p, m, a) -> {
                    if (m.getName().equals("onTotalSteps")) {
                        totals.add((Integer) a[0]);
                    }
                    return null;
                }));
        steps.queryTotalSteps();
        idle(500);
        assertEquals(Arrays.asList(4321), totals);
    }

    @Test
    public void lostLinkIsReportedAndCommandsAreRefused() throws Exception {
        BleDeviceClient client = scanAndConnect();
        // With auto-connect off the client stays down after the loss, so the query below meets a
        // closed link.
        client.setAutoConnect(false);
        ring.loseConnection();
        assertFalse(client.isConnected());
        // The count of commands written before the query shows that the refused query writes
        // nothing, while onDeviceValue still reports 0.
        int written = ring.commands.size();
        client.queryElectricity();
        idle(500);
        assertEquals(written, ring.commands.size());
        assertEquals(0, last("onDeviceValue")[1]);
    }

    @Test
    public void aDisconnectedRingsClientNoLongerHearsTheReconnectBroadcast() throws Exception {
        BleDeviceClient client = scanAndConnect();
        // The broadcast below carries this ring's address; once the ring is disconnected, no
        // onClientData may follow it.
        manager.disconnect(client.getDevice().getMacAddress());
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.evvitix.bluetoothsdk.connect.action").putExtra("address", "C0:11:22:33:44:55"));
        idle(10);
        assertNull(last("onClientData"));
    }

    @Test
    public void aStoppedCoreServiceIsNoLongerTheManagersListener() {
        // The service is created and destroyed in one chain, and the manager's listeners field is
        // then read directly.
        com.evvitix.android.server.WenCoreService core = Robolectric.buildService(com.evvitix.android.server.WenCoreService.class).create().destroy().get();
        assertFalse(manager.listeners.contains(core));
    }

    @Test
    public void connectingToAnAbsentRingDoesNotConnect() {
        // Only the MAC is set, and no ring answers at that address, so after 500 ms the client
        // must still be unconnected.
        DeviceInfo absent = new DeviceInfo();
        absent.setMacAddress("C0:00:00:00:00:99");
        BleDeviceClient client = manager.connect(absent);
        idle(500);
        assertFalse(client.isConnected());
    }
}
