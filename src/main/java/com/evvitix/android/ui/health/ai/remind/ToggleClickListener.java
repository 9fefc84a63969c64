package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

class ToggleClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  ToggleClickListener(RemindOnCallActivity paramRemindOnCallActivity)
  {
    activity = paramRemindOnCallActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Turning VIP on with no contacts opens the contact picker instead of flipping the switch.
    if ((!activity.vipToggle.isChecked()) && (activity.vipContacts.size() == 0))
    {
      Intent localIntent = new Intent(activity, RemindContactListActivity.class);
      localIntent.putExtra("sos_or_vip", 2);
      activity.startActivityForResult(localIntent, activity.requestCode);
      return;
    }
    // The toggle flips first, so the switch value and the panel animation both use the new state.
    activity.vipToggle.setChecked(activity.vipToggle.isChecked() ^ true);
    activity.vipSwitch.switchValue = activity.vipToggle.isChecked() ? 1 : 0;
    activity.animateContactPanel(activity.vipToggle.isChecked());
    activity.submitSwitchInfo(activity.vipSwitch);
  }
}
