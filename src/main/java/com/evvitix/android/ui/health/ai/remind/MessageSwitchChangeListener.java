/*
 * Receives picks from RemindMessageActivity's color picker. A confirmed pick becomes the icon
 * switch's value, updates msg_icon from gridIconsPrimary and submits the switch. An unconfirmed
 * pick only sends a ConfigCommand with that color to the device.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.widget.ImageView;

import bluetooth.command.ConfigCommand;
import com.evvitix.android.R;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

class MessageSwitchChangeListener implements ColorPickerDialog.ColorSelectListener {
    final RemindMessageActivity activity;

    MessageSwitchChangeListener(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int index, boolean isConfirmed) {
        // With isConfirmed true, index is stored as the icon index and submitted. Otherwise index is a color
        // index previewed on the device and not saved.
        if (isConfirmed) {
            // The value is stored before the icon lookup and the submit, because both read it from
            // iconSwitch.
            activity.iconSwitch.switchValue = index;
            ((ImageView) activity.findViewById(R.id.msg_icon)).setImageResource(IconResources.gridIconsPrimary[activity.iconSwitch.switchValue]);
            activity.submitSwitchInfo(activity.iconSwitch);
        } else {
            LightColor lightColor = LightColor.ofIndex(index);
            ConfigCommand.Builder builder = new ConfigCommand.Builder();
            // Threshold 5 is set together with the RGB parts of LightColor.ofIndex(index), and the
            // built command goes out through the activity.
            builder.setThreshold(5);
            builder.setValues(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue());
            activity.sendCommand(builder.build());
        }
    }
}
