/*
 * Handles the phone-lose toggle. It flips the toggle and mirrors the new state into enableSwitch
 * as 1 or 0. When turning on, it also pushes a default config command. It then updates the device
 * alert and submits the switch.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import bluetooth.command.ConfigCommand;

class PhoneLoseClickListener implements View.OnClickListener
{
  final RemindPhoneloseActivity activity;
  
  PhoneLoseClickListener(RemindPhoneloseActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.loseToggle.setChecked(activity.loseToggle.isChecked() ^ true);
    activity.enableSwitch.switchValue = activity.loseToggle.isChecked() ? 1 : 0;
    if (activity.loseToggle.isChecked()) {
      activity.sendCommand(new ConfigCommand.Builder().build());
    }
    // iconValue comes from iconSwitch, which this click does not change.
    int iconValue = activity.iconSwitch.switchValue;
    boolean enabled;
    if (activity.enableSwitch.switchValue != 0) {
      enabled = true;
    } else {
      enabled = false;
    }
    activity.setDeviceAlert(iconValue, enabled);
    activity.submitSwitchInfo(activity.enableSwitch);
  }
}
