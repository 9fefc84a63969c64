/*
 * Handles the main call reminder toggle. It flips the toggle, sets the activity result to OK and
 * stores 1 or 0 in reminderSwitch. It pushes a default config command only when turning on, then
 * submits the switch.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.view.View;

import bluetooth.command.ConfigCommand;

class SwitchClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  SwitchClickListener(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.callToggle.setChecked(activity.callToggle.isChecked() ^ true);
    activity.setResult(Activity.RESULT_OK);
    activity.reminderSwitch.switchValue = activity.callToggle.isChecked() ? 1 : 0;
    if (activity.callToggle.isChecked()) {
      activity.sendCommand(new ConfigCommand.Builder().build());
    }
    activity.submitSwitchInfo(activity.reminderSwitch);
  }
}
