/*
 * Timer tick for the self-timer. While countdownSeconds is positive, it posts UI message 0, calls
 * initAppState, sleeps in one-second steps while pendingFlag is set, then decrements the count. A
 * count of zero or below disables focusing, takes the photo and stops the countdown.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.util.Log;

import java.util.TimerTask;

class AmuseCountdownTask extends TimerTask {

    final AmuseCameraActivity activity;

    AmuseCountdownTask(AmuseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("AmuseCameraActivity", "count: " + activity.countdownSeconds);
        if (activity.countdownSeconds > 0) {
            activity.sendUiMessage(0);
            activity.initAppState();
        }
        if (activity.countdownSeconds <= 0) {
            activity.cameraContainer.setCanFocus(false);
            activity.takePhoto();
            activity.stopCountdown();
        } else {
            // sleep one second at a time for as long as the flag is set
            do {
                // The do body runs before pendingFlag is checked, so each counting run sleeps at
                // least one second.
                try {
                    Log.i("AmuseCameraActivity", "sleep(1000)...");
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            } while (activity.pendingFlag);
            // From 3 the count drops to 2, 1 and then 0, and the run that finds 0 shoots.
            activity.countdownSeconds -= 1;
        }
    }
}
