/*
 * Lazily creates a single process-wide instance that holds the application context rather than the
 * caller's context, and reads the width from the display metrics again on every call.
 */
package com.evvitix.android.utils.dialog.timepicker.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of the display the dialogs open on.
 */
public class ScreenUtils {
    private static ScreenUtils instance;
    private final Context context;

    private ScreenUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenUtils getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is kept, and the contexts passed in later are ignored.
            instance = new ScreenUtils(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
