/*
 * Handles the result of the colour picker for the schedule's light colour. A confirmed pick stores
 * the colour index in the activity's schedule model and shows the matching icon. An unconfirmed
 * pick only previews the colour by broadcasting a device command.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import bluetooth.command.ConfigCommand;

class JewelColorCallback implements ColorPickerDialog.ColorSelectListener {
   final ScheduleReadyEditActivity activity;

   JewelColorCallback(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onColorSelected(int colorIndex, boolean confirmed) {
      // The colour index is used directly as an index into the icon array, so it must lie within
      // gridIconsPrimary.
      if (confirmed) {
         this.activity.scheduleModel.setJewelLightColor(colorIndex);
         this.activity.ivLight.setImageResource(IconResources.gridIconsPrimary[colorIndex]);
      } else {
         // preview the colour on the connected devices
         LightColor color = LightColor.ofIndex(colorIndex);
         // The preview sends the colour's red, green and blue values with a fixed threshold of 5,
         // and the model stays unchanged.
         ConfigCommand.Builder builder = new ConfigCommand.Builder();
         builder.setThreshold(5);
         builder.setValues(color.getRed(), color.getGreen(), color.getBlue());
         DeviceCommandSender.broadcast(builder.build());
      }

   }
}
