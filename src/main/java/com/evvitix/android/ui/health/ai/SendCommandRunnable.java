/*
 * Starts the timed session for the activity's current mode when it runs. Modes 2 and 3 each show
 * their own toast, open the floating window and start the shared SmellTimer. The timer gets the
 * mode, that mode's minute setting, the constant 2 and the device MAC. Any other mode only shows
 * the need_connected toast.
 */
package com.evvitix.android.ui.health.ai;

import com.evvitix.android.R;
import com.evvitix.android.server.SmellTimer;

final class SendCommandRunnable
        implements Runnable {
    final SmellWhiteActivity activity;

    SendCommandRunnable(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void run() {
        int mode = SmellWhiteActivity.getMode(activity);
        boolean check = true;
        switch (mode) {
            case 2:
                // An empty MAC makes this branch do nothing at all, with no toast and no timer.
                check = SmellWhiteActivity.getMac(activity).length() == 0;
                if (!check) {
                    activity.showToastRes(R.string.two_fun_open);
                    SmellWhiteActivity.showFloatWindowOf(activity);
                    SmellTimer.getInstance().start(2,
                            SmellWhiteActivity.getLongTime(activity), 2,
                            SmellWhiteActivity.getMac(activity));
                }
                break;
            case 3:
                check = SmellWhiteActivity.getMac(activity).length() == 0;
                if (!check) {
                    activity.showToastRes(R.string.two_fun_open_blue);
                    SmellWhiteActivity.showFloatWindowOf(activity);
                    // Mode 3 passes the long-three time here, where mode 2 passes the long time.
                    SmellTimer.getInstance().start(3,
                            SmellWhiteActivity.getLongThreeTime(activity), 2,
                            SmellWhiteActivity.getMac(activity));
                }
                break;
            default:
                activity.showToastRes(R.string.need_connected);
                break;
        }
    }
}
