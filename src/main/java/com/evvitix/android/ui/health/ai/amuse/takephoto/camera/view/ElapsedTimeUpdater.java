/*
 * Refreshes the recording timer text every 500 ms while the beauty view is recording. Once
 * recording stops it hides the text, which ends the loop.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.os.SystemClock;
import android.view.View;

import java.util.Date;

class ElapsedTimeUpdater implements Runnable {

    final BeautyContainer container;

    ElapsedTimeUpdater(BeautyContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (container.beautyView.isRecording()) {
            long elapsedTime = SystemClock.uptimeMillis() - container.recordStartTime;
            container.timeText.setText(container.timeFormat.format(new Date(elapsedTime)));
            // Reposts itself with timeText as the token, so removing callbacks for that token
            // stops the timer. The elapsed milliseconds are wrapped in a Date only so they can be
            // formatted.
            container.handler.postAtTime(this, container.timeText, SystemClock.uptimeMillis() + 500);
        } else {
            container.timeText.setVisibility(View.GONE);
        }
    }
}
