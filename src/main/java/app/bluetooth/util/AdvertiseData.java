/*
 * Converts the heart-rate mode to and from its byte: getValue is the byte that is sent, and
 * ofValue reads a device reply.
 */
package app.bluetooth.util;

/**
 * Heart-rate work mode of the device, sent with ValueCommand and reported back by the device.
 */
public enum AdvertiseData implements ValueSource {
    Closed(0), Open(1);

    private final int value;

    AdvertiseData(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The mode of a reported value byte; anything but 1 is Closed. */
    public static AdvertiseData ofValue(int value) {
        // Example: 1 gives Open, while 0, 2 and 255 all give Closed.
        return value == Open.value ? Open : Closed;
    }
}
