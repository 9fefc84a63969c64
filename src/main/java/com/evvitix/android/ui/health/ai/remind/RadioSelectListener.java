package com.evvitix.android.ui.health.ai.remind;

import android.widget.TextView;

import com.evvitix.android.widget.custom.RadioView;

class RadioSelectListener implements RadioView.ItemClickListener
{
  final RemindOnCallActivity activity;
  
  RadioSelectListener(RemindOnCallActivity paramRemindOnCallActivity)
  {
    activity = paramRemindOnCallActivity;
  }
  
  @Override
  public void onItemClick(int paramInt)
  {
    ((TextView)activity.findViewById(2131296675)).setText(activity.getString(2131756865, new Object[] { String.valueOf(paramInt) }));
    activity.intervalSwitch.switchValue = paramInt;
    activity.submitSwitchInfo(activity.intervalSwitch);
  }
}
