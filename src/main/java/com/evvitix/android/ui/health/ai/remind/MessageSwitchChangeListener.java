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
    public void onColorSelected(int i, boolean flag) {
        // With flag true, i is stored as the icon index and submitted. Otherwise i is a color
        // index previewed on the device and not saved.
        if (flag) {
            activity.iconSwitch.switchValue = i;
            ((ImageView) activity.findViewById(R.id.msg_icon)).setImageResource(IconResources.gridIconsPrimary[activity.iconSwitch.switchValue]);
            activity.submitSwitchInfo(activity.iconSwitch);
        } else {
            LightColor lightColor = LightColor.ofIndex(i);
            ConfigCommand.Builder builder = new ConfigCommand.Builder();
            builder.setThreshold(5);
            builder.setValues(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue());
            activity.sendCommand(builder.build());
        }
    }
}
