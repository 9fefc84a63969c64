/*
 * Reacts to an advertise event from a Bluetooth device by logging the click type and device name,
 * running the base listener's handling, and then asking the lights activity to send its colour
 * command to that same device.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;

class ColorfulActionCallback extends EmptyDrmSessionListener {
    final AmuseColorfulLightsActivity activity;

    ColorfulActionCallback(AmuseColorfulLightsActivity activity) {
        this.activity = activity;
    }

    @Override // com.evvitix.android.base.EmptyDrmSessionListener
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        LogUtils.d("Colorful onReceivedAction actionType = " + clickType.toString() + " , deviceName = " + deviceInfo.getName());
        super.onDeviceAdvertise(deviceInfo, clickType);
        this.activity.sendColorCommand(deviceInfo);
    }
}
