/*
 * Reacts to a color choice from the color picker dialog in one of two ways. For the jewel light it
 * stores the color index on the memorial and shows the matching icon. Otherwise it only previews
 * the color by broadcasting a config command to the device, and the memorial is left unchanged.
 */
package com.evvitix.android.ui.love.birthday;

import bluetooth.command.ConfigCommand;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

class JewelColorListener implements ColorPickerDialog.ColorSelectListener {
  final MemorialBitrhdayEditActivity activity;

  JewelColorListener(MemorialBitrhdayEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onColorSelected(int which, boolean jewel) {
    if (jewel) {
      this.activity.memorial.setJewelLightColor(which);
      // which must be a valid index into gridIconsPrimary, or the array lookup throws.
      this.activity.ivLight.setImageResource(IconResources.gridIconsPrimary[which]);
    } else {
      // preview the selected color on the device
      LightColor lightColor = LightColor.ofIndex(which);
      ConfigCommand.Builder builder = new ConfigCommand.Builder();
      builder.setThreshold(5);
      builder.setValues(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue());
      DeviceCommandSender.broadcast(builder.build());
    }
  }
}
