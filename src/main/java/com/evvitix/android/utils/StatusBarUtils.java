/*
 * Gives an activity's window an opaque status bar colour, optionally blended toward black, and
 * reads the system's status bar height resource.
 */
package com.evvitix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and height.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draw-backgrounds flag set, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** The colour darkened by alpha (0 keeps it, 255 gives black), so light icons stay readable. */
    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded; red 200 with alpha 51 gives 200 *
        // 0.8 + 0.5 = 160.5, stored as 160. Color.rgb makes the result opaque, dropping the
        // input's own alpha.
        float keep = 1 - alpha / 255f;
        int darkened = Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
        setStatusBarColor(activity, darkened);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then
        // reported as 0 px.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
