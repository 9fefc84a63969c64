/*
 * Starts a timed smell session for SmellBlackActivity's current mode. Modes 2 and 3 each read
 * their own duration and start the shared SmellTimer with a timer mode equal to the activity mode.
 * Any other mode only asks the user to choose one, and an empty device address stops silently.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.R;
import com.evvitix.android.server.SmellTimer;

final class SmellBlackSubmitTask implements Runnable {
    final SmellBlackActivity activity;

    SmellBlackSubmitTask(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = SmellBlackActivity.getMode(this.activity);
        boolean macEmpty = true;
        int timerMode = 2;
        SmellTimer timer;
        int time;
        if (mode != 2) {
            timerMode = 3;
            // Reached for any mode other than 2. timerMode is now 3, but it is used only when the
            // mode is 3.
            if (mode != 3) {
                this.activity.showToastRes(R.string.smell_choose_mode);
                return;
            }
            if (SmellBlackActivity.getMac(this.activity).length() != 0) {
                macEmpty = false;
            }
            // With an empty device address nothing starts and no message is shown.
            if (macEmpty) {
                return;
            }
            this.activity.showToastRes(R.string.smell_mode_three_started);
            SmellBlackActivity.triggerFloatWindow(this.activity);
            timer = SmellTimer.getInstance();
            time = SmellBlackActivity.getLongThreeTime(this.activity);
        } else {
            if (SmellBlackActivity.getMac(this.activity).length() != 0) {
                macEmpty = false;
            }
            if (macEmpty) {
                return;
            }
            this.activity.showToastRes(R.string.smell_mode_two_started);
            SmellBlackActivity.triggerFloatWindow(this.activity);
            timer = SmellTimer.getInstance();
            time = SmellBlackActivity.getLongTwoTime(this.activity);
        }
        // Both branches end here: mode 3 starts timer mode 3 with getLongThreeTime, and mode 2
        // starts timer mode 2 with getLongTwoTime. Both pass the fixed value 1 and the device
        // address.
        timer.start(timerMode, time, 1, SmellBlackActivity.getMac(this.activity));
    }
}
