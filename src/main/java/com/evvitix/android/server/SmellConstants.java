/*
 * Holds constants only and cannot be created.
 */
package com.evvitix.android.server;

/**
 * Default session lengths, in minutes, of the two timed smell modes (mode 2 and mode 3).
 */
public final class SmellConstants {
    public static final int DEFAULT_ONE_TIME = 6;
    public static final int DEFAULT_TWO_TIME = 9;

    private SmellConstants() {
    }
}
