/*
 * Writes a toggled function switch to the device as 1 or 0; for function id 21 it also sends or
 * clears the alarm data for the device's MAC address.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.LogUtils;

class FunctionSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettinngsDeviceFuntionActivity activity;

    FunctionSwitchListener(SettinngsDeviceFuntionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
        for (int i = 0; i < activity.functionIds.length; i++) {
            // Buttons are matched by the resource id named funtion_tb_ plus the index, so button
            // funtion_tb_2 maps to functionIds[2]; a button with no match changes nothing.
            int id = activity.getResources().getIdentifier("funtion_tb_" + i, "id",
                activity.getPackageName());
            if (id == buttonView.getId()) {
                activity.device.setSwitchValue(activity.functionIds[i], isCheck ? 1 : 0);
                // 闹钟功能开关
                if (activity.functionIds[i] == 21) {
                    if (isCheck) {
                        LogUtils.a(new Object[]{"rogue", "写入闹钟数据"});
                        activity.sendAlarms(activity.device.macAddress);
                    } else {
                        LogUtils.a(new Object[]{"rogue", "清空闹钟数据"});
                        activity.clearAlarmSlots(activity.device.macAddress);
                    }
                }
                break;
            }
        }
    }
}
