/*
 * Collects the stream's bytes in memory in 4 KB reads and decodes them only once at the end, so a
 * multi-byte UTF-8 character split across two reads still decodes correctly.
 */
package com.evvitix.android.utils.colors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading a response stream as text, and the empty-text check.
 */
public class StreamUtils {

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The whole stream as UTF-8 text; the stream is read to its end but not closed. */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
