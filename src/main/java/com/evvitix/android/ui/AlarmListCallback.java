/*
 * Handles the alarm list response. It logs the size, and only a non-empty list is written to
 * AppDataCache. A null or empty response leaves any cached list as it was.
 */
package com.evvitix.android.ui;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

class AlarmListCallback extends BaseCallback < List < AlarmBean >> {
    AlarmListCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSuccess(List < AlarmBean > alarmBeans) {
        super.onSuccess(alarmBeans);
        // With null, the log shows size 0. With three alarms, the log shows "getAlarmData3" and
        // the list is saved.
        if (alarmBeans == null || alarmBeans.size() <= 0) {
            LogUtils.a(new StringBuilder().append("getAlarmData")
                    .append(alarmBeans != null ? alarmBeans.size() : 0)
                    .toString());
        } else {
            LogUtils.a((new StringBuilder()).append("getAlarmData").append(alarmBeans.size())
                    .toString());
            AppDataCache.saveAlarmList(activity, alarmBeans);
        }
    }

    final MainActivity activity;
}
