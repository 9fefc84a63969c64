/*
 * Writes debug-level logs and renders byte arrays as readable hex.
 */
package app.bluetooth.util;

import android.util.Log;

/**
 * Log output of the Bluetooth layer.
 */
public final class BluetoothLog {

    private BluetoothLog() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Bytes as upper-case hex pairs separated by spaces; null gives an empty string.
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Example: bytes 0x0A and 0xFF give "0A FF", with no trailing space.
            sb.append(String.format("%02X", b & 255));
        }
        return sb.toString();
    }
}
