/*
 * Lets settings enums supply their device byte through one getter.
 */
package app.bluetooth.util;

/**
 * A setting that is sent to the device as one value byte.
 */
public interface ValueSource {
    int getValue();
}
