/*
 * Writes the auto-check switch state into the activity's bean record and saves the settings on
 * every change.
 */
package com.evvitix.android.ui.health.temperature;

import android.widget.CompoundButton;

import com.evvitix.android.model.TemperatureAutoCheckBean;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
       final TemperatureSettingActivity activity;

       SwitchCheckedListener(TemperatureSettingActivity temperatureSettingActivity) {
            this.activity = temperatureSettingActivity;
       }

       @Override
       public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            TemperatureAutoCheckBean.RecordBean record = TemperatureSettingActivity.getAutoCheckBean(this.activity).record;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
            // Checked maps to "1" and unchecked to "0". The record holds the switch value as a
            // string, which AutoCheckSaveCallback copies into the cached info on success.
            record.setSwitchValue(z ? "1" : "0");
            TemperatureSettingActivity.saveAutoCheck(this.activity);
       }
}
