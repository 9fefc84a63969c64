/*
 * Routes alarm-row actions from the adapter back to AlarmActivity. A row click opens the edit
 * screen for that alarm, and a switch click records the row position and then sends the alarm.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.adapter.AlarmAdapter;
import com.evvitix.android.model.AlarmBean;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmItemListener implements AlarmAdapter.OnAlarmActionListener {
    final AlarmActivity activity;

    AlarmItemListener(AlarmActivity alarmActivity) {
        activity = alarmActivity;
    }

    @Override
    public void onItemClick(int position, AlarmBean alarmBean) {
        Intrinsics.checkNotNullParameter(alarmBean, "bean");
        EditAlarmActivity.Companion.startWithBean(this.activity, alarmBean);
    }

    @Override
    public void onSwitchClick(int position, AlarmBean alarmBean) {
        Intrinsics.checkNotNullParameter(alarmBean, "bean");
        // The position is stored before sendAlarm so that AlarmSwitchCallback can later find this
        // row in the adapter through getCurrentIndex().
        activity.setCurrentIndex(position);
        this.activity.sendAlarm(alarmBean);
    }
}
