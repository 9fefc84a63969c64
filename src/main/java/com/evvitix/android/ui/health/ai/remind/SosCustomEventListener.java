/*
 * Turns button clicks advertised by a Bluetooth device into handler messages for
 * RemindSOSCustomActivity.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.text.TextUtils;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;
import com.evvitix.android.base.EmptyDrmSessionListener;

class SosCustomEventListener extends EmptyDrmSessionListener {
    final RemindSOSCustomActivity activity;

    SosCustomEventListener(RemindSOSCustomActivity morseActivity) {
        this.activity = morseActivity;
    }

    // Only clicks from the first device seen are forwarded: 1 for a single click, 2 otherwise.
    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        // Here lastMorseText holds a MAC address. While it is empty, the first advertising
        // device's address is stored, which limits input to that device until the field is
        // cleared.
        if (TextUtils.isEmpty(activity.lastMorseText)) {
            activity.lastMorseText = deviceInfo.getMacAddress();
        }
        if (deviceInfo.getMacAddress().equals(activity.lastMorseText)) {
            // sendEmptyMessage queues the message, so the click is handled later on the handler's
            // thread rather than inside this callback.
            activity.morseHandler.sendEmptyMessage(clickType == DeviceActions.ClickType.SINGLE_CLICK ? 1 : 2);
        }
    }
}
