/*
 * Color picker listener for RemindAppActivity that either commits or previews a color index. On
 * confirm, it stores the index in iconSwitch, shows the matching gridIconsPrimary icon and submits
 * the switch. Otherwise, it turns the index into a LightColor and sends that color's red, green
 * and blue values to the devices in a ConfigCommand.
 */
package com.evvitix.android.ui.health.ai.remind;

import static com.evvitix.android.utils.colors.IconResources.gridIconsPrimary;

import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.widget.custom.ColorPickerDialog.ColorSelectListener;

import bluetooth.command.ConfigCommand;

class AppSwitchCallback implements ColorSelectListener {
    final RemindAppActivity activity;
    AppSwitchCallback(RemindAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int index, boolean confirm) {
        if(confirm){
            activity.iconSwitch.switchValue = index;
            ImageView imgIcon = activity.findViewById(R.id.app_btn_color_icon);
            // The color index doubles as the position in the icon array, so it must lie within
            // gridIconsPrimary's bounds.
            imgIcon.setImageResource(gridIconsPrimary[activity.iconSwitch.switchValue]);
            activity.submitSwitchInfo(activity.iconSwitch);
        }else{
            // Preview the chosen color on the device without saving it
            LightColor color = LightColor.ofIndex(index);
            ConfigCommand.Builder builder = new ConfigCommand.Builder();
            builder.setThreshold(5);
            builder.setValues(color.getRed(), color.getGreen(), color.getBlue());
            activity.sendCommand(builder.build());
        }
    }
}
