/*
 * Runs on its own thread because it blocks in sleeps: twice over, it sends a red config command to
 * switched devices, waits 500 ms, sends a blue one and waits 1500 ms, so one run lasts about four
 * seconds.
 */
package com.evvitix.android.server;

import bluetooth.command.ConfigCommand;

import com.evvitix.android.utils.DeviceCommandSender;

class BlinkThread extends Thread {

    final PushReceiver receiver;

    BlinkThread(PushReceiver pushReceiver){
        receiver = pushReceiver;
    }
    @Override
    public void run() {
        super.run();
        for (int i=0;i<2;i++){
            DeviceCommandSender.sendToSwitchedDevices (false, 18,
                    new ConfigCommand.Builder().setValues(255,0,0)
                            .setThreshold(5)
                            .setRepeat(1).build());
            // An interrupt only ends this pause early; the error is printed and the loop goes on
            // with the next command.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            DeviceCommandSender.sendToSwitchedDevices (false, 18,
                    new ConfigCommand.Builder().setValues(0,0,255)
                            .setThreshold(5)
                            .setRepeat(1).build());
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
