/*
 * Shows one short flash, threshold 4, in the given color through the receiver, then posts the
 * receiver's reset task on the receiver's handler to run 800 ms later.
 */
package com.evvitix.android.server;

import bluetooth.command.ConfigCommand;

import com.blankj.utilcode.util.LogUtils;

class SingleClickFlashTask implements Runnable {

    final PushReceiver receiver;
    final LightColor color;


    SingleClickFlashTask(PushReceiver pushReceiver,LightColor lightColor){
        receiver = pushReceiver;
        color = lightColor;
    }

    @Override
    public void run() {
        LogUtils.a("PushReceiverTAG", "启动莫尔斯灯光400");
        receiver.sendVibration(new ConfigCommand.Builder().setThreshold(4)
                .setValues(color.getRed(), color.getGreen(), color.getBlue())
                .build());
        // The 800 ms delay is 400 ms shorter than the double-click task's 1200 ms delay.
        receiver.handler.postDelayed(receiver.resetClickTask, 800);
    }
}
