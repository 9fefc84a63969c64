package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  SubmitClickListener(RemindOnCallActivity paramRemindOnCallActivity)
  {
    activity = paramRemindOnCallActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (activity.dialog != null) {
      activity.dialog.showWithColor(activity.callModeSwitch.switchValue);
    }
  }
}
