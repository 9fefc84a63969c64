/*
 * Reacts to the shake toggle of the sleep settings screen according to the activity's remind mode.
 * In mode 2, with switchToggle checked, it writes "1" or "0" into the record's jewel shock field,
 * broadcasts a shake command when switched on, and then syncs the remind settings. In mode 1 and
 * in any other mode, it inverts secondToggle's checked state, and mode 1 also shows the
 * single_jewel_remind tip.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import bluetooth.command.ShakeCommand;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

final class SleepSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ SleepSettingActivity activity;

    SleepSettingCheckListener(SleepSettingActivity sleepSettingActivity) {
        this.activity = sleepSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String shockValue;
        if (SleepSettingActivity.getRemindMode(this.activity) == 2) {
            ToggleButton toggleButton = this.activity.binding.switchToggle;
            Intrinsics.checkExpressionValueIsNotNull(toggleButton, "dataBinding.pushTb");
            // In mode 2 with switchToggle unchecked, nothing is stored, sent or synced.
            if (toggleButton.isChecked()) {
                SleepRemindBean.RecordBean recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
                Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
                if (isChecked) {
                    // Send a shake command to the device when shaking is switched on
                    DeviceCommandSender.broadcast(new ShakeCommand.Builder().build());
                    shockValue = "1";
                } else {
                    shockValue = "0";
                }
                // The field is set before syncRemind so the sync sees the new value. Switching off
                // sends no device command and only stores "0".
                recordBean.setIfJewelShock(shockValue);
                SleepSettingActivity.syncRemind(this.activity);
            }
        } else if (SleepSettingActivity.getRemindMode(this.activity) == 1) {
            ToggleButton toggleButton = this.activity.binding.secondToggle;
            Intrinsics.checkExpressionValueIsNotNull(toggleButton, "dataBinding.shakeCb");
            ToggleButton toggleButton2 = this.activity.binding.secondToggle;
            Intrinsics.checkExpressionValueIsNotNull(toggleButton2, "dataBinding.shakeCb");
            // The toggle is set to the inverse of its current checked state.
            toggleButton.setChecked(!toggleButton2.isChecked());
            AndiosBaseActivity andiosBaseActivity = this.activity;
            Context context = andiosBaseActivity.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            // The tip text is read from the activity's context resources and shown on the
            // activity.
            ToastHelper.showTip(andiosBaseActivity, context.getResources().getString(R.string.single_jewel_remind));
        } else {
            // Modes other than 1 and 2 invert secondToggle without showing a tip.
            ToggleButton toggleButton = this.activity.binding.secondToggle;
            Intrinsics.checkExpressionValueIsNotNull(toggleButton, "dataBinding.shakeCb");
            ToggleButton toggleButton3 = this.activity.binding.secondToggle;
            Intrinsics.checkExpressionValueIsNotNull(toggleButton3, "dataBinding.shakeCb");
            toggleButton.setChecked(!toggleButton3.isChecked());
        }
    }
}
