/*
 * Opens the contact picker for VIP contacts from the on-call screen, using the activity's
 * requestCode for the result; taps are ignored while the activity is in edit mode.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

class ContactListClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  ContactListClickListener(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (activity.editMode) {
      return;
    }
    Intent intent = new Intent(activity, RemindContactListActivity.class);
    // The value 2 for sos_or_vip is the same extra ToggleClickListener sends when it opens this
    // picker.
    intent.putExtra("sos_or_vip", 2);
    activity.startActivityForResult(intent, activity.requestCode);
  }
}
