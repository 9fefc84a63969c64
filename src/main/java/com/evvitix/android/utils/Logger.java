/*
 * Wraps android.util.Log at debug level; every variant ends in a Log.d call, and String.valueOf
 * turns a null message into the text "null" instead of failing.
 */
package com.evvitix.android.utils;

import android.util.Log;

/**
 * Debug log of the app: log(msg) writes under the app tag, log(tag, msg) / d / debug /
 * logWithTag under the given tag.
 */
public class Logger {
    private static final String TAG = "evvitix";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }
}
