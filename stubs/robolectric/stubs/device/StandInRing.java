// Stand-in for the smart ring (the BLE device of the app), on Robolectric's Bluetooth shadows.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

import app.bluetooth.util.BluetoothUuids;

/**
 * A plain ring: a scan finds it (startLeScan callbacks get its advertising record), it connects,
 * offers the command service (fff0: write fff2, notify fff1/fff3), Device Information (firmware
 * revision 2a26) and the SUOTA service, and answers each command frame the app writes,
 * [len][header][sub][payload][checksum], with a notification [len][header][sub+1][payload][checksum]
 * carrying its own state. Frames the app wrote are kept in {@link #commands}.
 * <p>
 * Use: {@code ring.install()} before the app scans or connects; {@code ring.advertise()} once the
 * app scans; {@code ring.awaitConnect()} after the app started connecting (the services are then
 * discovered inside that call; the app reports "connected" 250 ms later on the main looper).
 */
public class StandInRing {
    public final String address;
    public String name;
    public String serial;
    public String firmware;
    public int rssi = -60;
    public int battery = 80;
    /** Seconds the phone last set the clock to (83 04). */
    public long clockSeconds;
    public int totalSteps;
    public int heartMode;
    /** The wearer's pulse (beats a minute) the ring measures: sent once a second while heart mode is on. */
    public int heartRate = 72;
    public boolean temperatureSupported = true;
    public int temperatureCentis = 3650;
    /** Alarm slots: index -> {repeat byte, hour, minute, on}. */
    public final TreeMap<Integer, int[]> alarms = new TreeMap<>();
    /** Days holding sleep data: {year-2000, month, day}. */
    public final List<int[]> sleepDays = new ArrayList<>();
    /** Sleep periods: {end day, start day, count, start h, start m, end h, end m}. */
    public final List<int[]> sleepPeriods = new ArrayList<>();
    /** Every frame the app wrote to the command characteristic, in order. */
    public final List<byte[]> commands = new ArrayList<>();
    /** Firmware image received over SUOTA, the upgrade's end state and whether it rebooted. */
    public final ByteArrayOutputStream image = new ByteArrayOutputStream();
    public boolean imageVerified;
    public boolean rebooted;
    /** Set when the phone confirms that the SOS went out (87 02). */
    public boolean sosAcknowledged;

    private BluetoothDevice device;
    private volatile BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private volatile Thread connectThread;
    private BluetoothGattCharacteristic notifyChar;
    private BluetoothGattCharacteristic statusChar;
    private int patchLength;
    private int blockReceived;
    /** Answers worked out for the write being handled; sent after its confirmation. */
    private List<Runnable> pending = new ArrayList<>();
    private final Handler pulse = new Handler(Looper.getMainLooper());
    /** A heart rate measured (92 07, state 4 "ready" with the bpm), then the next one a second later. */
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            if (heartMode == 1 && isConnected()) {
                StandInRing.this.notify(0x92, 7, 4, heartRate);
                pulse.postDelayed(this, 1000);
            }
        }
    };

    public StandInRing(String address, String name, String serial, String firmware) {
        this.address = address;
        this.name = name;
        this.serial = serial;
        this.firmware = firmware;
    }

    /**
     * Forgets the app's Bluetooth manager singleton, which otherwise outlives a test in
     * Robolectric's shared class loader together with its clients of the last test.
     */
    public static void resetBleManager() {
        try {
            java.lang.reflect.Field field = app.bluetooth.manager.WenBluetoothManager.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Switches the phone's Bluetooth on and makes the ring reachable at its address. */
    public StandInRing install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        return this;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** Delivers the advertising record to every LE scan the app runs at the moment. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, scanRecord());
        }
    }

    /** Flags, 16-bit services fff0 and fef5, complete name, manufacturer data (id 0, serial). */
    public byte[] scanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06, 5, 0x03, (byte) 0xf0, (byte) 0xff, (byte) 0xf5, (byte) 0xfe}, 0, 9);
        byte[] nameBytes = name.getBytes(Charset.forName("UTF-8"));
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] serialBytes = serial.getBytes(Charset.forName("US-ASCII"));
        out.write(serialBytes.length + 3);
        out.write(0xff);
        out.write(0);
        out.write(0);
        out.write(serialBytes, 0, serialBytes.length);
        return out.toByteArray();
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        connectThread = Thread.currentThread();
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService command = new BluetoothGattService(BluetoothUuids.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        command.addCharacteristic(new BluetoothGattCharacteristic(BluetoothUuids.characteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyChar = notifying(command, BluetoothUuids.notifyUuid);
        notifying(command, BluetoothUuids.writeUuid);
        BluetoothGattService info = new BluetoothGattService(BluetoothUuids.firmwareServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(BluetoothUuids.firmwareCharacteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        revision.setValue(firmware);
        info.addCharacteristic(revision);
        BluetoothGattService spota = new BluetoothGattService(BluetoothUuids.SPOTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[]{BluetoothUuids.MEMORY_DEVICE_CHARACTERISTIC, BluetoothUuids.PATCH_LENGTH_CHARACTERISTIC, BluetoothUuids.PATCH_DATA_CHARACTERISTIC}) {
            spota.addCharacteristic(new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        statusChar = notifying(spota, BluetoothUuids.STATUS_CHARACTERISTIC);
        for (BluetoothGattService service : new BluetoothGattService[]{command, info, spota}) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadow.allowCharacteristicNotification(c);
                }
            }
        }
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Relay());
    }

    private static BluetoothGattCharacteristic notifying(BluetoothGattService service, UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(BluetoothUuids.NOTIFICATION_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Completes the connection the app started: waits (up to timeoutMs) for its connectGatt, lets
     * the connecting thread finish, then reports the link up; the app discovers the services and
     * enables notifications inside this call.
     */
    public void awaitConnect(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (gatt == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        if (gatt == null) {
            throw new IllegalStateException("the app did not connect to " + address);
        }
        if (connectThread != Thread.currentThread()) {
            connectThread.join(Math.max(1, end - System.currentTimeMillis()));
        }
        shadowOf(gatt).notifyConnection(address);
    }

    /** The link drops (ring out of range or switched off). */
    public void loseConnection() {
        shadowOf(gatt).notifyDisconnection(address);
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The wearer acts on the ring (DeviceActions.ClickType value). */
    public void press(int clickType) {
        notify(0x86, 1, clickType);
    }

    /** An action group, e.g. a tapped code. */
    public void pressGroup(int... clickTypes) {
        int[] payload = new int[clickTypes.length + 1];
        payload[0] = clickTypes.length;
        System.arraycopy(clickTypes, 0, payload, 1, clickTypes.length);
        notify(0x86, 3, payload);
    }

    public void raiseSos(int index) {
        notify(0x87, 1, index);
    }

    public void sendOfflineCount(int count) {
        notify(0x8A, 1, count >> 8 & 255, count & 255);
    }

    public byte[] lastCommand() {
        return commands.isEmpty() ? null : commands.get(commands.size() - 1);
    }

    /** Frames a payload as the app's Command.frame does: length, payload, two's-complement sum. */
    public static byte[] frame(int... payload) {
        byte[] out = new byte[payload.length + 2];
        out[0] = (byte) out.length;
        int sum = out.length;
        for (int i = 0; i < payload.length; i++) {
            out[i + 1] = (byte) payload[i];
            sum += (byte) payload[i];
        }
        out[out.length - 1] = (byte) ((~(sum & 255) + 1) & 255);
        return out;
    }

    /** Sends a notification [header][sub][payload] on the notify characteristic. */
    public void notify(int header, int sub, int... payload) {
        int[] all = new int[payload.length + 2];
        all[0] = header;
        all[1] = sub;
        System.arraycopy(payload, 0, all, 2, payload.length);
        send(notifyChar, frame(all));
    }

    private void send(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        // Unlike a real BLE peripheral, which only notifies once the client has enabled
        // notifications through the descriptor, this calls the app's callback at once, whether or
        // not notifications were enabled, and on the calling thread.
        appCallback.onCharacteristicChanged(gatt, characteristic);
    }

    /** The ring's answer to one command frame; set-commands change its state. */
    private void answer(byte[] f) {
        if (f.length < 4) {
            return;
        }
        int header = f[1] & 255;
        int sub = f[2] & 255;
        switch (header << 8 | sub) {
            case 0x8102:
                reply(header, sub, battery);
                break;
            case 0x8004:
                byte[] s = serial.getBytes(Charset.forName("US-ASCII"));
                int[] p = new int[s.length];
                for (int i = 0; i < s.length; i++) {
                    p[i] = s[i];
                }
                reply(header, sub, p);
                break;
            case 0x800A:
                name = new String(f, 3, f.length - 4, Charset.defaultCharset());
                shadowOf(device).setName(name);
                break;
            case 0x8304:
                clockSeconds = u(f, 3) << 24 | u(f, 4) << 16 | u(f, 5) << 8 | u(f, 6);
                break;
            case 0x8302:
                reply(header, sub, (int) (clockSeconds >> 24 & 255), (int) (clockSeconds >> 16 & 255), (int) (clockSeconds >> 8 & 255), (int) (clockSeconds & 255));
                break;
            case 0x8E02:
                reply(header, sub, totalSteps >> 24 & 255, totalSteps >> 16 & 255, totalSteps >> 8 & 255, totalSteps & 255);
                break;
            case 0x8402:
                alarms.put(u(f, 3), new int[]{u(f, 4), u(f, 5), u(f, 6), 1});
                replyAlarm(u(f, 3), 3);
                break;
            case 0x8404:
                if (alarms.containsKey(u(f, 3))) {
                    alarms.get(u(f, 3))[3] = u(f, 4);
                    replyAlarm(u(f, 3), 3);
                }
                break;
            case 0x8408:
                alarms.remove(u(f, 3));
                break;
            case 0x8406:
                for (Integer index : new ArrayList<>(alarms.keySet())) {
                    replyAlarm(index, 7);
                }
                break;
            case 0x8502:
                int[] days = new int[1 + sleepDays.size() * 3];
                days[0] = sleepDays.size();
                for (int i = 0; i < sleepDays.size(); i++) {
                    System.arraycopy(sleepDays.get(i), 0, days, 1 + i * 3, 3);
                }
                reply(header, sub, days);
                break;
            case 0x8504:
                int[] periods = new int[1 + sleepPeriods.size() * 7];
                periods[0] = sleepPeriods.size();
                for (int i = 0; i < sleepPeriods.size(); i++) {
                    System.arraycopy(sleepPeriods.get(i), 0, periods, 1 + i * 7, 7);
                }
                reply(header, sub, periods);
                break;
            case 0x9202:
                heartMode = u(f, 3);
                reply(header, sub, heartMode);
                pulse.removeCallbacks(beat);
                pulse.postDelayed(beat, 1000);
                break;
            case 0x9206:
                reply(header, 2, heartMode);
                break;
            case 0x8702:
                sosAcknowledged = true;
                break;
            case 0x8D04:
                reply(header, sub, temperatureSupported ? 1 : 0);
                break;
            case 0x8D80:
                reply(header, sub, temperatureCentis >> 8 & 255, temperatureCentis & 255);
                break;
            default:
                // Light, level, config, control and other set-commands: kept in commands only.
                break;
        }
    }

    private void replyAlarm(int index, int sub) {
        int[] a = alarms.get(index);
        pending.add(() -> notify(0x84, sub, index, a[0], a[1], a[2], a[3]));
    }

    private void reply(int header, int requestSub, int... payload) {
        pending.add(() -> notify(header, requestSub + 1, payload));
    }

    private static int u(byte[] f, int i) {
        return i < f.length ? f[i] & 255 : 0;
    }

    /** SUOTA device side: memory device commands, patch length, patch data. */
    private void onUpgradeWrite(UUID uuid, byte[] value) {
        if (BluetoothUuids.MEMORY_DEVICE_CHARACTERISTIC.equals(uuid)) {
            // UINT32 little-endian; the command is the most significant byte.
            int command = value[3] & 255;
            if (command == 0xFE) {
                byte check = 0;
                for (byte b : image.toByteArray()) {
                    check ^= b;
                }
                imageVerified = check == 0;
                status(imageVerified ? 0x02 : 0x04);
            } else if (command == 0xFD) {
                rebooted = true;
            } else {
                image.reset();
                imageVerified = false;
                blockReceived = 0;
                status(0x10);
            }
        } else if (BluetoothUuids.PATCH_LENGTH_CHARACTERISTIC.equals(uuid)) {
            patchLength = (value[0] & 255) | (value[1] & 255) << 8;
        } else if (BluetoothUuids.PATCH_DATA_CHARACTERISTIC.equals(uuid)) {
            image.write(value, 0, value.length);
            blockReceived += value.length;
            if (blockReceived >= patchLength) {
                blockReceived = 0;
                status(0x02);
            }
        }
    }

    private void status(int code) {
        pending.add(() -> send(statusChar, new byte[]{(byte) code}));
    }

    /** Passes every callback to the app; a write is confirmed and answered a moment later. */
    private class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            appCallback.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            appCallback.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int value, int status) {
            appCallback.onReadRemoteRssi(g, value, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            appCallback.onCharacteristicChanged(g, c);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? new byte[0] : Arrays.copyOf(c.getValue(), c.getValue().length);
            List<Runnable> outer = pending;
            pending = new ArrayList<>();
            if (BluetoothUuids.characteristicUuid.equals(c.getUuid())) {
                commands.add(value);
                answer(value);
            } else {
                onUpgradeWrite(c.getUuid(), value);
            }
            List<Runnable> answers = pending;
            pending = outer;
            // Like a real link, the confirmation and the answers arrive after the write call has
            // returned (on the main looper here).
            new Handler(Looper.getMainLooper()).post(() -> {
                appCallback.onCharacteristicWrite(g, c, status);
                for (Runnable r : answers) {
                    r.run();
                }
            });
        }
    }
}
