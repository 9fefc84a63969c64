/*
 * Toggles the first switch button, records the new state as 1 or 0 in toggleSwitchOne and submits
 * it. Only when the switch turns on does it first send a default BaseCommand to the devices.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import bluetooth.command.BaseCommand;

class AppSwitchClickListener implements View.OnClickListener {
    final RemindAppActivity activity;
    AppSwitchClickListener(RemindAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleButton1.setChecked(!activity.toggleButton1.isChecked());
        activity.toggleSwitchOne.switchValue = activity.toggleButton1.isChecked() ? 1: 0;
        if(activity.toggleButton1.isChecked()) {
            activity.sendCommand(new BaseCommand.Builder().build());
        }
        activity.submitSwitchInfo(activity.toggleSwitchOne);
    }
}
