package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.adapter.WeekDayAdapter;

public final class WeekSelectCallback implements WeekDayAdapter.DaySelectListener {
    final SelectWeekActivity activity;

    WeekSelectCallback(SelectWeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaySelected(String days) {
        // days is the selection string from the adapter, stored as is.
        activity.setDays(days);
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "das  " + days});
    }
}
