package com.evvitix.android.ui.notice;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Switches the location-display screen's status bar to light mode when run, unlike the dark mode
 * used by the send screens' runnables.
 */
class ShowStatusBarRunnable implements Runnable {
    final ShowAmapLoactionActivty activity;

    ShowStatusBarRunnable(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
