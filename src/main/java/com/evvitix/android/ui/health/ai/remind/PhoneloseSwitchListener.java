/*
 * Color picker listener for RemindPhoneloseActivity that either commits or previews a color index.
 * On confirm, it stores the index, shows the matching gridIconsPrimary icon, updates the device
 * alert and submits iconSwitch. Otherwise, it sends the color's red, green and blue values to the
 * devices in a ConfigCommand without storing anything.
 */
package com.evvitix.android.ui.health.ai.remind;

import static com.evvitix.android.utils.colors.IconResources.gridIconsPrimary;

import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.widget.custom.ColorPickerDialog.ColorSelectListener;

import bluetooth.command.ConfigCommand;

class PhoneloseSwitchListener implements ColorSelectListener {
    final RemindPhoneloseActivity activity;
    PhoneloseSwitchListener(RemindPhoneloseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int index, boolean confirm) {
        if(confirm){
            activity.iconSwitch.switchValue = index;
            ImageView imgIcon = activity.findViewById(R.id.image_icon_fprdw);
            // The index doubles as the position in the icon array, so it must lie within
            // gridIconsPrimary's bounds.
            imgIcon.setImageResource(gridIconsPrimary[activity.iconSwitch.switchValue]);
            // setDeviceAlert gets the new color index plus whether enableSwitch is on, where any
            // nonzero value counts as on. This happens before the switch is submitted.
            activity.setDeviceAlert(activity.iconSwitch.switchValue, activity.enableSwitch.switchValue != 0);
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
