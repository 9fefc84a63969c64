/*
 * Converts repeat-day flags between a binary-digit string and the single byte sent to the device;
 * decode(encode(s), 8) returns any 8-digit string of 0s and 1s.
 */
package app.bluetooth.util;

/**
 * Packs a flag string such as the alarm repeat days "01111100" into one byte.
 */
public final class StringCodec {

    private StringCodec() {
    }

    /**
     * Reads the string as binary digits, first character highest; only the low 8 bits are kept.
     * An empty string gives 0.
     */
    public static byte encode(String bits) {
        int value = 0;
        for (int i = 0; bits != null && i < bits.length(); i++) {
            // Any char other than '1' counts as 0; "01111100" builds 0x7C.
            value = (value << 1) | (bits.charAt(i) == '1' ? 1 : 0);
        }
        // Longer strings lose their leading characters: "100000001" gives 1.
        return (byte) (value & 255);
    }

    /** The reverse of encode: the byte as a string of count binary digits. */
    public static String decode(byte value, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = count - 1; i >= 0; i--) {
            // A count below 8 drops the high bits: decode(0x7C, 4) gives "1100".
            sb.append(((value & 255) >> i & 1) == 1 ? '1' : '0');
        }
        return sb.toString();
    }
}
