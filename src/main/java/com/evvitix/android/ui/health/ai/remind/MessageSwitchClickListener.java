/*
 * Flips the activity's toggleButton on click and mirrors the new state into toggleSwitch as 1 or
 * 0. When switching on, it first sends a default BaseCommand to the device. In both directions it
 * then submits toggleSwitch.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import bluetooth.command.BaseCommand;
import bluetooth.command.Command;

class MessageSwitchClickListener implements View.OnClickListener {
    final RemindMessageActivity activity;

    MessageSwitchClickListener(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleButton.setChecked(!activity.toggleButton.isChecked());
        // switchValue is read after the flip, so it matches the button's new state.
        activity.toggleSwitch.switchValue = activity.toggleButton.isChecked() ? 1 : 0;

        // 打开时发送默认指令
        if (activity.toggleButton.isChecked()) {
            Command command = new BaseCommand.Builder().build();
            activity.sendCommand(command);
        }

        activity.submitSwitchInfo(activity.toggleSwitch);
    }
}
