// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): the overlay ("draw over other apps") permission check.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        // Below Android M this always returns true, whereas EasyFloat checks vendor ROM
        // permissions there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
