/*
 * Sends one long flash, threshold 8, in the given color through the receiver, then posts the
 * receiver's reset task on the receiver's handler to run 1200 ms later.
 */
package com.evvitix.android.server;

import bluetooth.command.ConfigCommand;

import com.blankj.utilcode.util.LogUtils;

class DoubleClickFlashTaskAlt implements Runnable {

    final PushReceiver receiver;
    final LightColor color;

    DoubleClickFlashTaskAlt(PushReceiver pushReceiver,LightColor lightColor){
        receiver = pushReceiver;
        color = lightColor;
    }

    @Override
    public void run() {
        LogUtils.a("PushReceiverTAG","启动莫尔斯灯光800");
        receiver.sendVibration(new ConfigCommand.Builder().setThreshold(8)
                .setValues(color.getRed(), color.getGreen(), color.getBlue())
                .build());
        // The 1200 ms delay is 400 ms longer than the single-click task's 800 ms delay.
        receiver.handler.postDelayed(receiver.resetClickTask, 1200);
    }
}
