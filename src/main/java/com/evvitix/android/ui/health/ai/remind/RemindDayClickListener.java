/*
 * Logs the alarm bean's current remind days and opens the week selection screen with those days,
 * started from the alarm edit activity.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

final class RemindDayClickListener implements View.OnClickListener
{
  final EditAlarmActivity activity;
  
  RemindDayClickListener(EditAlarmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    LogUtils.d("rogue", "input days " + activity.getBean().getRemindDay());
    SelectWeekActivity.Companion.startForDays(activity, activity.getBean().getRemindDay());
  }
}
