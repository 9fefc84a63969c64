/*
 * Sets MyApp.currentIndex to 1, then builds a RangeCommand with clear() applied and broadcasts it
 * to devices through DeviceCommandSender.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.DeviceCommandSender;

import bluetooth.command.RangeCommand;

final class StartupRunnable implements Runnable {
    public static final StartupRunnable instance = new StartupRunnable();

    public final void run() {
        MyApp.currentIndex = 1;
        RangeCommand.Builder _builder = new RangeCommand.Builder();
        _builder.clear();
        DeviceCommandSender.broadcast(_builder.build());
    }
}
