/*
 * Switches the location-sending screen's status bar to dark mode when run, packaged as a Runnable
 * so it can be posted.
 */
package com.evvitix.android.ui.notice;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

class AmapStatusBarRunnable implements Runnable {
    final SendAMapLocationActivity activity;

    AmapStatusBarRunnable(SendAMapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }
}
