/*
 * Holds the UUIDs used for scan filtering, the command exchange, the firmware read and the
 * upgrade. The ones of the form 0000xxxx-0000-1000-8000-00805f9b34fb are 16-bit UUIDs on the
 * Bluetooth base.
 */
package app.bluetooth.util;

import java.util.UUID;

/**
 * Services and characteristics of the device: the command service (fff0), the Device Information
 * firmware revision, and the SUOTA (SPOTA) upgrade service of Dialog Semiconductor chips.
 */
public final class BluetoothUuids {
    /** Command service; scanned devices must advertise it (or the SPOTA service). */
    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /** Characteristic the command frames are written to. */
    public static final UUID characteristicUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /** Characteristic the device notifies its replies and events on. */
    public static final UUID notifyUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    /** Second notifying characteristic of the command service. */
    public static final UUID writeUuid = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    /** Device Information service and its Firmware Revision String. */
    public static final UUID firmwareServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    /**
     * FirmwareAction accepts read results only when they come from this characteristic.
     */
    public static final UUID firmwareCharacteristicUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");

    /**
     * Upgrade service that holds the four characteristics below.
     */
    public static final UUID SPOTA_SERVICE = UUID.fromString("0000fef5-0000-1000-8000-00805f9b34fb");
    /**
     * These upgrade characteristics are full 128-bit UUIDs, not built on the Bluetooth base UUID.
     */
    public static final UUID MEMORY_DEVICE_CHARACTERISTIC = UUID.fromString("8082caa8-41a6-4021-91c6-56f9b954cc34");
    public static final UUID PATCH_LENGTH_CHARACTERISTIC = UUID.fromString("9d84b9a3-000c-49d8-9183-855b673fda31");
    public static final UUID PATCH_DATA_CHARACTERISTIC = UUID.fromString("457871e8-d516-4ca1-9116-57d0b17b9cb2");
    public static final UUID STATUS_CHARACTERISTIC = UUID.fromString("5f78df94-798c-46f5-990a-b3eb6a065c88");
    /**
     * Client Characteristic Configuration descriptor, which a client writes to turn on
     * notifications of a characteristic.
     */
    public static final UUID NOTIFICATION_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothUuids() {
    }
}
