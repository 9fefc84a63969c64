/*
 * Plays the next step of the receiver's click sequence as a red flash. It advances the receiver's
 * click index, then sends a short flash (threshold 4, reset after 800 ms) for a single click or a
 * long flash (threshold 8, reset after 1200 ms) for a double click. When the index passes the end,
 * it clears the sequence instead.
 */
package com.evvitix.android.server;

import bluetooth.command.ConfigCommand;

import app.bluetooth.action.DeviceActions;

import com.blankj.utilcode.util.LogUtils;

class SmellClickTask implements Runnable {
    final PushReceiver receiver;

    SmellClickTask(PushReceiver pushReceiver){
        receiver = pushReceiver;
    }
    @Override
    public void run() {
        // The index is advanced before the lookup, so each run plays the entry after the one last
        // played.
        receiver.clickIndex++;

        // The color is fixed to red here, whatever color other tasks were given.
        LightColor palette = LightColor.ofIndex(4);
        if (receiver.clickSequence != null && receiver.clickSequence.size() > 0) {
            if (receiver.clickIndex < receiver.clickSequence.size()) {
                // An entry that matches neither click type plays nothing and schedules no reset.
                if (receiver.clickSequence.get(receiver.clickIndex) == DeviceActions.ClickType.SINGLE_CLICK.getValue()) {
                    //单击
                    LogUtils.a("PushReceiverTAG","启动莫尔斯灯光400");
                    receiver.sendVibration(new ConfigCommand.Builder().setThreshold(4)
                            .setValues(palette.getRed(), palette.getGreen(), palette.getBlue())
                            .build());
                    receiver.handler.postDelayed(receiver.resetClickTask, 800);
                } else if (receiver.clickSequence.get(receiver.clickIndex) == DeviceActions.ClickType.DOUBLE_CLICK.getValue()) {
                    //双击
                    LogUtils.a("PushReceiverTAG","启动莫尔斯灯光800");
                    receiver.sendVibration(new ConfigCommand.Builder().setThreshold(8)
                            .setValues(palette.getRed(), palette.getGreen(), palette.getBlue())
                            .build());
                    receiver.handler.postDelayed(receiver.resetClickTask, 1200);
                }
            } else {
                // Example: with a three-entry sequence, the run that takes the index to 3 plays
                // nothing and empties the list, so later runs do nothing until the list is
                // refilled.
                receiver.clickSequence.clear();
            }
        }
    }
}
