/*
 * Handles the unbind confirmation on the device settings page. It shows an unbinding progress
 * dialog. If the device is connected, it clears the device's alarms and sends it a batch of state,
 * level and preset commands. It then posts a BindRunnable on the activity handler to unbind the
 * product.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

import bluetooth.command.Command;
import bluetooth.command.CommandPresets;
import bluetooth.command.LevelCommand;
import bluetooth.command.StateCommand;
import com.evvitix.android.R;
import com.evvitix.android.utils.AlarmCleaner;
import com.evvitix.android.utils.DeviceCommandSender;

class BindClickListener implements View.OnClickListener {

    final SettingsDeviceActivity activity;

    BindClickListener(SettingsDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_1: // the dialog's confirm button (its first, "confirm" text)
                activity.showProgressDialog(R.string.string_unbinding);
                long delay = 0;
                if (activity.device != null && activity.device.isConnected()) {
                    AlarmCleaner.deleteAlarms(activity, activity.device);
                    LevelCommand.Builder levelBuilder = new LevelCommand.Builder();
                    levelBuilder.setLevel(1);
                    DeviceCommandSender.send(activity.device, new Command[]{new StateCommand.Builder()
                        .build(), levelBuilder.build(), CommandPresets.presetA});
                    // The 750 ms wait lets the command batch go out before the unbind starts; with
                    // no connected device the unbind is posted with a delay of 0.
                    delay = 750;
                }
                activity.handler.postDelayed(new BindRunnable(this), delay);
                break;
            default:
                break;
        }
    }
}
