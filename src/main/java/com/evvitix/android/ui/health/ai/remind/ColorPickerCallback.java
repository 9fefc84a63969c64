package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import bluetooth.command.ConfigCommand;

final class ColorPickerCallback implements ColorPickerDialog.ColorSelectListener
{
  final EditAlarmActivity activity;
  
  ColorPickerCallback(EditAlarmActivity paramEditAlarmActivity)
  {
    activity = paramEditAlarmActivity;
  }
  
  @Override
  public final void onColorSelected(int paramInt, boolean paramBoolean)
  {
    // A confirmed pick stores the color index and updates the icon. Nothing is sent to the device
    // on this path.
    if (paramBoolean)
    {
      activity.getBean().setJewelLightColor(paramInt);
      activity.binding.iconImage.setImageResource(IconResources.gridIconsPrimary[paramInt]);
      return;
    }
    // Not confirmed yet: light the jewel in the chosen color as a preview
    LightColor localLightColor = LightColor.ofIndex(paramInt);
    ConfigCommand.Builder localBuilder = new ConfigCommand.Builder();
    // The same threshold of 5 is used for the preview in SwitchValueCallback.
    localBuilder.setThreshold(5);
    localBuilder.setValues(localLightColor.getRed(), localLightColor.getGreen(), localLightColor.getBlue());
    // The preview is broadcast to devices rather than sent through the activity.
    DeviceCommandSender.sendToAllDevices(false, localBuilder.build());
  }
}
