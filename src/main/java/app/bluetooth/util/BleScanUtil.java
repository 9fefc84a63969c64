/*
 * Walks the scan record's length-type-data structures once. It starts from the device's address
 * and system name, lets advertised values override them and skips unknown types. A null record
 * leaves only the device fields and the raw data set.
 */
package app.bluetooth.util;

import android.bluetooth.BluetoothDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.UUID;

import app.bluetooth.device.DeviceInfo;

/**
 * Turns an LE scan result into a DeviceInfo by reading the advertising structures of the scan
 * record: local name (0x08/0x09), 16- and 128-bit service UUIDs (0x02/0x03, 0x06/0x07) and
 * manufacturer data (0xFF, two bytes company id followed by the serial number in ASCII).
 */
public final class BleScanUtil {
    /**
     * Tail of the Bluetooth base UUID; a 16-bit UUID xxxx becomes 0000xxxx followed by this tail.
     */
    private static final String BASE_UUID = "-0000-1000-8000-00805f9b34fb";

    private BleScanUtil() {
    }

    public static DeviceInfo parseScanResult(BluetoothDevice device, byte[] scanRecord) {
        DeviceInfo info = new DeviceInfo();
        info.setMacAddress(device.getAddress());
        info.setDeviceName(device.getName());
        info.setRawData(scanRecord);
        int pos = 0;
        while (scanRecord != null && pos < scanRecord.length) {
            int length = scanRecord[pos] & 255;
            // A zero length marks the end of the significant part of the record.
            if (length == 0 || pos + length >= scanRecord.length) {
                break;
            }
            // Past the check, the whole structure, bytes pos through pos + length, lies inside the
            // record.
            int type = scanRecord[pos + 1] & 255;
            int start = pos + 2;
            // The length byte counts the type byte too: for 05 02 F0 FF 0A 18 there are 4 data
            // bytes.
            int dataLength = length - 1;
            switch (type) {
                case 0x02:
                case 0x03:
                    // UUIDs come as little-endian pairs, so F0 FF gives 0xfff0, formatted as
                    // 0000fff0; an odd leftover byte is ignored.
                    for (int i = start; i + 1 < start + dataLength; i += 2) {
                        int uuid16 = (scanRecord[i] & 255) | ((scanRecord[i + 1] & 255) << 8);
                        info.getServiceUuids().add(UUID.fromString(String.format("%08x", uuid16) + BASE_UUID));
                    }
                    break;
                case 0x06:
                case 0x07:
                    // 128-bit UUIDs are stored little-endian, so the first eight bytes form the
                    // low half and the next eight the high half.
                    for (int i = start; i + 15 < start + dataLength; i += 16) {
                        ByteBuffer buffer = ByteBuffer.wrap(scanRecord, i, 16).order(ByteOrder.LITTLE_ENDIAN);
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        info.getServiceUuids().add(new UUID(msb, lsb));
                    }
                    break;
                case 0x08:
                case 0x09:
                    // A record holding both 0x08 and 0x09 keeps whichever name comes later.
                    info.setDeviceName(new String(scanRecord, start, dataLength, Charset.forName("UTF-8")));
                    break;
                case 0xFF:
                    // The first two data bytes, the company id, are skipped; a serial needs at
                    // least one more byte.
                    if (dataLength > 2) {
                        info.setSerialNumber(new String(scanRecord, start + 2, dataLength - 2, Charset.forName("US-ASCII")));
                    }
                    break;
                default:
                    break;
            }
            pos += length + 1;
        }
        // The model series is told by the advertised name prefix (WW-W18, WW02-3 ...).
        info.setModel(info.getName());
        return info;
    }
}
