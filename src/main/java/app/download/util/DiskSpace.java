/*
 * Compares usable space on external storage with a requested size and keeps a 50 MB reserve unless
 * the check is forced.
 */
package app.download.util;

import android.os.Environment;

/**
 * Free-space check before downloading.
 */
public class DiskSpace {
    /** Space left free for the system unless the download is forced. */
    static final long RESERVE_BYTES = 50L * 1024 * 1024;

    public static boolean hasEnoughSpace(long bytes, boolean force) {
        long free = Environment.getExternalStorageDirectory().getUsableSpace();
        // Example: with 60 MB free, a 20 MB request leaves 40 MB, which fails the unforced check
        // (40 < 50) but passes when forced; a request larger than free space fails either way.
        return free - bytes >= (force ? 0 : RESERVE_BYTES);
    }
}
