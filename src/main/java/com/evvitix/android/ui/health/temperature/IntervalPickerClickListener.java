/*
 * On click, opens the activity's time popup and passes the stored interval index to its show
 * method, so the popup starts from the current choice.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.View;

final class IntervalPickerClickListener implements View.OnClickListener {
       final TemperatureSettingActivity activity;

       IntervalPickerClickListener(TemperatureSettingActivity temperatureSettingActivity) {
            this.activity = temperatureSettingActivity;
       }

       @Override
       public final void onClick(View view) {
            TemperatureSettingActivity.getTimePopup(this.activity).show(TemperatureSettingActivity.getIntervalIndex(this.activity));
       }
}
