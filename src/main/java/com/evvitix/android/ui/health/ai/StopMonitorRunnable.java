/*
 * Ends monitoring: stops the shared SmellTimer, turns the buttons back on and clears the connected
 * flag. The next tap on a connect control then starts a new session instead of asking to turn one
 * off.
 */
package com.evvitix.android.ui.health.ai;

import com.evvitix.android.server.SmellTimer;

final class StopMonitorRunnable implements Runnable {
    final SmellWhiteActivity activity;

    @Override
    public final void run() {
        SmellTimer.getInstance().stop();
        SmellWhiteActivity.setButtonsEnabled(activity, true);
        SmellWhiteActivity.setSmellConnected(activity, false);
    }

    StopMonitorRunnable(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }
}
