/*
 * Base for reminder screens. sendCommand broadcasts a command to all devices through
 * DeviceCommandSender, and the Bluetooth status hook is left empty. delayMs defaults to 500 and is
 * open to subclasses.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.os.Bundle;

import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.DeviceCommandSender;

import bluetooth.command.Command;

public abstract class BaseRemindActivity extends BaseActivity {
    protected int delayMs = 500;

    @Override
    public void onBluetoothStatusChanged() {
    }

    protected void sendCommand(Command cmd) {
        DeviceCommandSender.sendToAllDevices(false, cmd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
