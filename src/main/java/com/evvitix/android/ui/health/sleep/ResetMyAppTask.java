/*
 * Sets MyApp.currentIndex back to 1 and broadcasts a cleared RangeCommand through
 * DeviceCommandSender. The task holds no state, so one shared instance is reused.
 */
package com.evvitix.android.ui.health.sleep;

import bluetooth.command.RangeCommand;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.DeviceCommandSender;

final class ResetMyAppTask implements Runnable {
    public static final ResetMyAppTask instance = new ResetMyAppTask();

    @Override
    public final void run() {
        MyApp.currentIndex = 1;
        RangeCommand.Builder builder = new RangeCommand.Builder();
        builder.clear();
        DeviceCommandSender.broadcast(builder.build());
    }
}
