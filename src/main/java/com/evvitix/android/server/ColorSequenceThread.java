/*
 * Runs once per start: it sends each colour to all devices through DeviceCommandSender, then waits
 * before the next one.
 */
package com.evvitix.android.server;

import bluetooth.command.ConfigCommand;

import com.evvitix.android.utils.DeviceCommandSender;

/**
 * Red-packet alert: the devices light red, yellow, green and blue in turn, 500 ms apart.
 */
class ColorSequenceThread extends Thread {
    /**
     * RGB triples with each part from 0 to 255, sent in array order.
     */
    private static final int[][] COLORS = {{255, 0, 0}, {238, 238, 0}, {0, 255, 0}, {0, 0, 255}};

    final WenNotificationService service;

    ColorSequenceThread(WenNotificationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        for (int[] color : COLORS) {
            DeviceCommandSender.broadcast(new ConfigCommand.Builder().setValues(color[0], color[1], color[2])
                    .setThreshold(5).setRepeat(1).build());
            try {
                // Four steps at 500 ms give about 2 s. The wait after blue only delays the end of
                // the thread.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends the thread, and the colours not yet sent are skipped.
                return;
            }
        }
    }
}
