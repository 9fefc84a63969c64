/*
 * Receives the click messages posted by AddCmdDeviceListener and appends the matching symbol to
 * AddCMDActivity's command input.
 */
package com.evvitix.android.ui.love;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bluetooth.action.DeviceActions;
import kotlin.jvm.internal.Intrinsics;

public final class AddCmdMessageHandler extends Handler {

    /**
     * handleMessage runs on the given looper, not on the thread that posted the message.
     */
    AddCmdMessageHandler(AddCMDActivity addCMDActivity, Looper looper) {
        super(looper);
        this.activity = addCMDActivity;
    }

    // A single click adds a dot, a double click a dash
    public void handleMessage(Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        if (msg.what == DeviceActions.ClickType.SINGLE_CLICK.getValue()) {
            AddCMDActivity.appendCmd(this.activity, "·");
        } else if (msg.what == DeviceActions.ClickType.DOUBLE_CLICK.getValue()) {
            // Any other what value falls through, and nothing is appended.
            AddCMDActivity.appendCmd(this.activity, "—");
        }
    }

    final AddCMDActivity activity;
}
