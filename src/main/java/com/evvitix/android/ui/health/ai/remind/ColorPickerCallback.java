/*
 * Reacts to the jewel color picker on the alarm edit screen. A confirmed pick is stored on the
 * alarm bean and shown as the icon. An unconfirmed pick is sent to every device as a light preview
 * and leaves the bean unchanged.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import bluetooth.command.ConfigCommand;

final class ColorPickerCallback implements ColorPickerDialog.ColorSelectListener
{
  final EditAlarmActivity activity;
  
  ColorPickerCallback(EditAlarmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onColorSelected(int index, boolean isConfirmed)
  {
    if (isConfirmed)
    {
      activity.getBean().setJewelLightColor(index);
      // The picked index also indexes gridIconsPrimary, so it must lie within that array's bounds.
      activity.binding.iconImage.setImageResource(IconResources.gridIconsPrimary[index]);
      // Returning here keeps a confirmed pick from also sending a preview command.
      return;
    }
    // Not confirmed yet: light the jewel in the chosen color as a preview
    LightColor lightColor = LightColor.ofIndex(index);
    ConfigCommand.Builder builder = new ConfigCommand.Builder();
    builder.setThreshold(5);
    builder.setValues(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue());
    DeviceCommandSender.sendToAllDevices(false, builder.build());
  }
}
