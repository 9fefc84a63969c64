/*
 * Reacts to a device advertisement by moving onto the activity's UI thread, where
 * DisplayPlayRunnable starts the gift frame's ring progress; the device info and click type are
 * never read.
 */
package com.evvitix.android.ui.love.heartwrod;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;

import com.evvitix.android.base.EmptyDrmSessionListener;

class DisplayCompletionCallback extends EmptyDrmSessionListener {
    final HeartwordDisplayActivity activity;

    DisplayCompletionCallback(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        activity.runOnUiThread(new DisplayPlayRunnable(this));
    }
}
