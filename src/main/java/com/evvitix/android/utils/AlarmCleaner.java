/*
 * Clears alarms on a Bluetooth device. For each index from 0 through 5 it builds a DataCommand
 * with useModeD(index) and sends it by itself through DeviceCommandSender to the given client,
 * logging each index.
 */
package com.evvitix.android.utils;

import android.content.Context;

import bluetooth.command.Command;
import bluetooth.command.DataCommand;
import app.bluetooth.manager.BleDeviceClient;
import com.blankj.utilcode.util.LogUtils;

/**
 * 闹钟清理工具类
 */
public class AlarmCleaner {
    public static void deleteAlarms(Context context, BleDeviceClient bleDeviceClient) {
        AppDataCache.getAlarmList(context).size();
        for (int i = 0; i < 6; i++) {
            LogUtils.a("rogue", "删除闹钟" + i);
            DataCommand.Builder b = new DataCommand.Builder();
            b.useModeD(i);
            DeviceCommandSender.send(bleDeviceClient, new Command[]{b.build()});
        }
    }
}
