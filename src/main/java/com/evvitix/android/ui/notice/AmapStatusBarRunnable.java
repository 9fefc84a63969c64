package com.evvitix.android.ui.notice;

import com.qmuiteam.qmui.a.i_2;

/**
 * Applies the status-bar styling to the Amap activity.
 */
class AmapStatusBarRunnable implements Runnable {
    final SendAMapLocationActivity activity;

    AmapStatusBarRunnable(SendAMapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        i_2.a(activity);
    }
}
