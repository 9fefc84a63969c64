/*
 * Turns Bluetooth device button inputs into Morse practice input on the shared
 * MorseCodePractiseActivity. It reads and writes the activity's startTime, state and
 * eventBusHelper fields. While state is 1, the sender of an accepted input becomes the bound
 * device, and from then on only inputs with that MAC address count. The first single or double
 * click moves state from 1 to 2 and dims the ring and practice text. Each click is recorded in
 * MorseInputTracker, then posted to the UI as message 0 (single) or 1 (double).
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions.ClickType;
import com.evvitix.android.R;
import com.evvitix.android.base.EmptyDrmSessionListener;

import java.util.Calendar;

class MorseInputListener extends EmptyDrmSessionListener {
    final MorseCodePractiseActivity activity;

    MorseInputListener(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, ClickType clickType) {
        super.onDeviceAdvertise(deviceInfo, clickType);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // ignore inputs arriving within 400 ms of the previous one
        if (timeInMillis - this.activity.startTime > 400) {
            // startTime is updated before the device check, so an input from a different device
            // still restarts the window. Because the test is strictly greater than, inputs exactly
            // 400 ms apart are dropped: with startTime 1000, an input at 1400 is ignored and one
            // at 1401 passes.
            this.activity.startTime = timeInMillis;
            if (this.activity.state == 1) {
                // The device is rebound on every accepted input while state is still 1. Input
                // types that don't change the state, such as ones other than single or double
                // click, can therefore switch the bound device.
                this.activity.eventBusHelper = deviceInfo;
            }
            // With no bound device, every input is ignored.
            if (this.activity.eventBusHelper != null && deviceInfo.getMacAddress().equals(this.activity.eventBusHelper.getMacAddress())) {
                if (clickType == ClickType.SINGLE_CLICK) {
                    // In any state other than 1 or 2, single clicks are discarded without being
                    // recorded.
                    if (this.activity.state == 1 || this.activity.state == 2) {
                        if (this.activity.state == 1) {
                            this.activity.state = 2;
                            this.activity.findViewById(R.id.morseRingImg).setAlpha(0.5f);
                            this.activity.findViewById(R.id.practiseTx).setAlpha(0.5f);
                        }
                        // The press is recorded before the UI message is posted, so the tracker
                        // already holds the click when the handler runs.
                        MorseInputTracker.getInstance().recordPress(System.currentTimeMillis(), clickType);
                        this.activity.postUiMessage(0);
                    }
                } else if (clickType == ClickType.DOUBLE_CLICK && (this.activity.state == 1 || this.activity.state == 2)) {
                    if (this.activity.state == 1) {
                        this.activity.state = 2;
                        this.activity.findViewById(R.id.morseRingImg).setAlpha(0.5f);
                        this.activity.findViewById(R.id.practiseTx).setAlpha(0.5f);
                    }
                    MorseInputTracker.getInstance().recordPress(System.currentTimeMillis(), clickType);
                    this.activity.postUiMessage(1);
                }
            }
        }
    }
}
