package com.evvitix.android.ui.notice;

import com.qmuiteam.qmui.a.i_2;

/**
 * Applies the other status-bar style variant to the display screen.
 */
class ShowStatusBarRunnable implements Runnable {
    final ShowAmapLoactionActivty activity;

    ShowStatusBarRunnable(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        i_2.b(activity);
    }
}
