/*
 * Runs after BootloaderProgressListener's 4000 ms delay: it sends a restart command through the
 * owning task's callback, then starts the task's scan for the device.
 */
package com.evvitix.bluetoothsdk.upgrade;

import bluetooth.command.Command;
import bluetooth.command.SimpleCommand;

class RestartRunnable implements Runnable {

    final BootloaderProgressListener owner;

    RestartRunnable(BootloaderProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Command restartCommand = new SimpleCommand.Builder((byte) 0x82, (byte) 0x0A).build();
        owner.owner.taskCallback.executeCommand(restartCommand);

        owner.owner.startScan();
    }
}
