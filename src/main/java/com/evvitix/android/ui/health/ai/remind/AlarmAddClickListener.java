package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

/**
 * Opens the editor for a new alarm unless the list is already at the activity's limit.
 */
final class AlarmAddClickListener implements View.OnClickListener {

    final AlarmActivity activity;

    AlarmAddClickListener(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final void onClick(View view) {
        if(this.activity.exitWithAnimation().getData().size() < this.activity.getLimit()) {
            EditAlarmActivity.Companion launcher = EditAlarmActivity.Companion;
            AlarmActivity alarmActivity = this.activity;
            // The current list size is used as the new alarm's id, so 3 alarms give id 3.
            launcher.startWithId(alarmActivity, alarmActivity.exitWithAnimation().getData().size());
        } else {
            this.activity.showToastRes(timberlykid.app.R.string.alarm_limit);
        }

    }
}
