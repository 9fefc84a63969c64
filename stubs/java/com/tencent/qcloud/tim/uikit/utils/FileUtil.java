// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {
    /** The file path behind a file:// or content:// uri, or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        // Only the DATA column of a plain content uri is queried, unlike TUIKit, which also
        // resolves document-provider uris; such uris may give null here.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return null;
    }
}
