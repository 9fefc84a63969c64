/*
 * Applies an interval chosen in the time picker. The index is stored, the shown text is refreshed,
 * the record's interval time is set as a string from getIntervalOption, and the settings are
 * saved.
 */
package com.evvitix.android.ui.health.temperature;

import com.evvitix.android.model.TemperatureAutoCheckBean;
import com.evvitix.android.widget.TimePickerPopup;

final class IntervalPickedListener implements TimePickerPopup.OnPickedListener {
    final TemperatureSettingActivity activity;

    IntervalPickedListener(TemperatureSettingActivity temperatureSettingActivity) {
        this.activity = temperatureSettingActivity;
    }

    @Override
    public final void onPicked(int i, int i2, int i3) {
        // Only the first picked index is used, and i2 and i3 are ignored. The index is set before
        // getIntervalOption is read for the record.
        TemperatureSettingActivity.setIntervalIndex(this.activity, i);
        TemperatureSettingActivity.updateIntervalText(this.activity);
        TemperatureAutoCheckBean.RecordBean record = TemperatureSettingActivity.getAutoCheckBean(this.activity).record;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
        record.setIntervalTime(String.valueOf(TemperatureSettingActivity.getIntervalOption(this.activity)));
        TemperatureSettingActivity.saveAutoCheck(this.activity);
    }
}
