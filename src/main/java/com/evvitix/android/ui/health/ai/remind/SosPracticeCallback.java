/*
 * Turns device advertisements into Morse practice answers. The first device heard becomes the
 * practice target and events from other addresses are dropped. A single click posts message 1 and
 * any other click type posts 2 to the activity's morseHandler.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.text.TextUtils;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;
import com.evvitix.android.base.EmptyDrmSessionListener;

class SosPracticeCallback extends EmptyDrmSessionListener {
    final RemindSOSPracticeActivity activity;

    SosPracticeCallback(RemindSOSPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo device, DeviceActions.ClickType type) {
        if (TextUtils.isEmpty(activity.practiceText)) {
            // practiceText holds the target MAC address. Once it is set, this class never resets
            // it.
            activity.practiceText = device.getMacAddress();
        }

        // 不处理其他设备的响应
        if (!device.getMacAddress().equals(activity.practiceText)) return;

        // 轻点触发
        int msgCode;
        if (type == DeviceActions.ClickType.SINGLE_CLICK) {
            msgCode = 1;
        } else {
            msgCode = 2;
        }
        activity.morseHandler.sendEmptyMessage(msgCode);
    }
}
