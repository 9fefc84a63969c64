/*
 * Handles the VIP toggle. If the toggle is off and there are no VIP contacts, the click opens the
 * contact picker instead of flipping the switch. Otherwise it flips the toggle, stores 1 or 0 in
 * vipSwitch, animates the contact panel and submits the switch.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

class ToggleClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  ToggleClickListener(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // Turning the toggle off is allowed even with an empty list; only turning it on needs at least
    // one contact.
    if ((!activity.vipToggle.isChecked()) && (activity.vipContacts.size() == 0))
    {
      Intent intent = new Intent(activity, RemindContactListActivity.class);
      intent.putExtra("sos_or_vip", 2);
      activity.startActivityForResult(intent, activity.requestCode);
      return;
    }
    activity.vipToggle.setChecked(activity.vipToggle.isChecked() ^ true);
    activity.vipSwitch.switchValue = activity.vipToggle.isChecked() ? 1 : 0;
    activity.animateContactPanel(activity.vipToggle.isChecked());
    activity.submitSwitchInfo(activity.vipSwitch);
  }
}
