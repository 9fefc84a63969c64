/*
 * Applies the call reminder color picker. A confirmed pick becomes callModeSwitch's value, updates
 * the color icon, sets the result to OK and submits the switch. An unconfirmed pick is previewed
 * on the device through the activity's sendCommand.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import bluetooth.command.ConfigCommand;

class SwitchValueCallback implements ColorPickerDialog.ColorSelectListener
{
  final RemindOnCallActivity activity;
  
  SwitchValueCallback(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onColorSelected(int index, boolean isConfirmed)
  {
    if (isConfirmed)
    {
      activity.callModeSwitch.switchValue = index;
      ((ImageView)activity.findViewById(R.id.call_btn_color_icon)).setImageResource(IconResources.gridIconsPrimary[activity.callModeSwitch.switchValue]);
      activity.setResult(Activity.RESULT_OK);
      activity.submitSwitchInfo(activity.callModeSwitch);
      // Returning here keeps a confirmed pick from also sending a preview command.
      return;
    }
    // Not confirmed yet: light the jewel in the chosen color as a preview
    LightColor lightColor = LightColor.ofIndex(index);
    ConfigCommand.Builder builder = new ConfigCommand.Builder();
    builder.setThreshold(5);
    builder.setValues(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue());
    activity.sendCommand(builder.build());
  }
}
