/*
 * True only when external storage is mounted read-write; a read-only mount counts as unavailable.
 */
package com.evvitix.android.utils;

import android.os.Environment;

/**
 * Whether the shared storage the app writes its files to is there.
 */
public class StorageUtils {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
