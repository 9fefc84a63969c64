/*
 * Runnable that, when run, sets the given activity's status bar to light mode through the UI
 * library's status bar helper.
 */
package com.evvitix.android.ui.notice;

class StatusBarRunnable implements Runnable {

    final ShowGoogleLocationActivity activity;

    StatusBarRunnable(ShowGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
