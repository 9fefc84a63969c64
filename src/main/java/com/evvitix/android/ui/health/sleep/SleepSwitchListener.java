/*
 * Stores the main switch state in the remind bean record as "1" for on and "0" for off. It enables
 * secondToggle only while the switch is on, then syncs the remind settings.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.evvitix.android.model.SleepRemindBean;

import kotlin.jvm.internal.Intrinsics;

final class SleepSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ SleepSettingActivity activity;

    SleepSwitchListener(SleepSettingActivity sleepSettingActivity) {
        this.activity = sleepSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SleepRemindBean.RecordBean recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
        String switchValue = "1";
        if (!isChecked) {
            switchValue = "0";
        }
        // The value is written before syncRemind so the sync carries the new switch state.
        recordBean.setSwitchValue(switchValue);
        ToggleButton toggleButton = this.activity.binding.secondToggle;
        Intrinsics.checkExpressionValueIsNotNull(toggleButton, "dataBinding.shakeCb");
        // Disabling secondToggle leaves its checked state as it was and only stops user
        // interaction while the switch is off.
        toggleButton.setEnabled(isChecked);
        SleepSettingActivity.syncRemind(this.activity);
    }
}
