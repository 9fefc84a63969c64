/*
 * Reports whether a runtime permission is currently granted, either for a given Context or for the
 * application instance held in MyApp.instance.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.evvitix.android.base.MyApp;

public class PermissionUtils2 {

    public static boolean checkPermission(Context context, String permission) {
        // Treats only PERMISSION_GRANTED as true; any other
        // result counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Delegates with the application-wide instance, so callers need no Activity or Context at
     * hand.
     */
    public static boolean checkPermission(String permission) {
        return checkPermission(MyApp.instance,permission);
    }

}
