/*
 * Turns device single and double clicks into messages for the game activity's handler while a
 * mode-one round accepts input. Each accepted click becomes a message with what 1 and a Boolean
 * obj: true for a single click and false for a double click. Other click types, and clicks while
 * input is blocked, are only logged.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.os.Message;

import com.evvitix.android.base.EmptyDrmSessionListener;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;

class KissActionListener extends EmptyDrmSessionListener {
    final ThrowKissGameActivity activity;

    KissActionListener(ThrowKissGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        com.blankj.utilcode.util.LogUtils.a("Kiss#onReceivedAction actionType = " + clickType.toString());
        if(!this.isInputBlocked() && (clickType == DeviceActions.ClickType.SINGLE_CLICK || clickType == DeviceActions.ClickType.DOUBLE_CLICK)) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = clickType == DeviceActions.ClickType.SINGLE_CLICK;
            this.activity.handler.sendMessage(message);
        }

    }

    /**
     * Input is blocked while the game is over or not yet ready, while the score popup is open,
     * while the mode is anything but one, or while a mode tip is fading.
     */
    private boolean isInputBlocked() {
        return this.activity.isGameOver || !this.activity.isReady || this.activity.expressionPopup.isShowing() || this.activity.gameType != 1 || this.activity.isShowing;
    }
}
