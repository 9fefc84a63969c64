package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
  final EditAlarmActivity activity;
  
  ConfirmClickListener(EditAlarmActivity paramEditAlarmActivity)
  {
    activity = paramEditAlarmActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Confirming leaves the screen through the activity's exit animation rather than a plain
    // finish.
    activity.onBackPressed();
  }
}
