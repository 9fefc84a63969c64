/*
 * Sends the receiver's pending command through DeviceCommandSender with the argument 13. If no
 * command is pending or WenPhoneRemindReceiver.reminderEnded is set, it only logs.
 */
package com.evvitix.android.server.manager;

import bluetooth.command.Command;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.DeviceCommandSender;

class RemindTask implements Runnable {

    final WenPhoneRemindReceiver receiver;

    RemindTask(WenPhoneRemindReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Both conditions are checked when the task runs, so a reminder that ended after
        // scheduling is not sent.
        if (receiver.pendingCommand != null && !WenPhoneRemindReceiver.reminderEnded) {
            LogUtils.a("RemindTAG", "来电提醒  命令执行成功");
            DeviceCommandSender.sendToSwitchedUsers(MyApp.instance, 13, new Command[]{receiver.pendingCommand});  // 发送命令
        } else {
            LogUtils.a("RemindTAG", "来电提醒  命令执行失败  isEndRemind is true");
        }
    }

}
