/*
 * Shows toasts from any thread through runOnUiThread and drops any call made within 1000 ms of the
 * last accepted one. showToast and showTip keep separate timestamps, so each one throttles only
 * itself.
 */
package com.evvitix.android.utils;

import android.app.Activity;

public class ToastHelper {
    private static long lastToastTime;
    private static long lastTipTime;

    public static void showToast(Activity activity, String message) {
        if (activity == null) return;
        if (System.currentTimeMillis() - lastToastTime < 1000) return;
        lastToastTime = System.currentTimeMillis();
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }

    public static void showTip(Activity activity, String message) {
        if (activity == null) return;
        if (System.currentTimeMillis() - lastTipTime < 1000) return;
        lastTipTime = System.currentTimeMillis();
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }
}
