/*
 * A static field, so it lasts only while the process lives and starts false in a new process.
 */
package com.evvitix.android.utils;

/**
 * Whether a sleep monitoring session (phone or cuff) is running; the sleep screens set it when
 * the session starts and clear it when it ends.
 */
public class SleepState {
    public static boolean sleepMonitoring;
}
