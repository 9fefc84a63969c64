package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

class ContactListClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  ContactListClickListener(RemindOnCallActivity paramRemindOnCallActivity)
  {
    activity = paramRemindOnCallActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // While contacts are being edited, tapping the list must not open the picker. The extra value
    // 2 selects the VIP list.
    if (activity.editMode) {
      return;
    }
    Intent localIntent = new Intent(activity, RemindContactListActivity.class);
    localIntent.putExtra("sos_or_vip", 2);
    activity.startActivityForResult(localIntent, activity.requestCode);
  }
}
