/*
 * Handles a colour pick by index. When callback is true, the index is stored as a string in the
 * remind record and the matching icon is shown. Otherwise, the colour's RGB is broadcast to
 * devices in a ConfigCommand. Either way, syncRemind runs afterwards.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import bluetooth.command.ConfigCommand;

import kotlin.jvm.internal.Intrinsics;

final class JewelColorListener implements ColorPickerDialog.ColorSelectListener {
    final SleepSettingActivity activity;

    JewelColorListener(SleepSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int position, boolean callback) {
        if (callback) {
            SleepRemindBean.RecordBean record = SleepSettingActivity.getRemindBean(activity).record;
            Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
            record.setJewelLightColor(String.valueOf(position));
            // position indexes gridIconsPrimary directly, so it must be within that array's
            // length.
            activity.binding.iconImage.setImageResource(IconResources.gridIconsPrimary[position]);
        } else {
            // Colour lookup is by the same index. The three channels are passed on to the command
            // builder unchanged.
            LightColor color = LightColor.ofIndex(position);
            ConfigCommand.Builder builder = new ConfigCommand.Builder();
            builder.setThreshold(5);
            Intrinsics.checkExpressionValueIsNotNull(color, "color");
            builder.setValues(color.getRed(), color.getGreen(), color.getBlue());
            DeviceCommandSender.broadcast(builder.build());
        }

        // Runs on both paths, including the broadcast-only path.
        SleepSettingActivity.syncRemind(activity);
    }
}
