/*
 * UI-thread task that writes a battery level into the electricity text view and adjusts the status
 * poller: a level of 0 or more sets a 30 second poll delay, while a negative level switches it to
 * 1500 ms.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.TextView;

import com.evvitix.android.R;

/**
 * 电量 UI 更新（UI 线程）
 *
 */
class ElectricityUpdater implements Runnable {

    final SettingsDeviceActivity activity;

    final int level;

    ElectricityUpdater(SettingsDeviceActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        TextView electricityView =
            (TextView) activity.findViewById(R.id.electricity_textview);
        if (level >= 0) {
            activity.statusPoller.setDelay(30 * 1000);
            electricityView.setText(activity.getString(R.string.string_electricity_show, level +
                "%"));
            // 253 shows the charging text and 254 shows 0%; these are matched before the 100
            // check, so they never show as 100%.
            switch (level) {
                case 253:
                    electricityView
                        .setText(activity.getString(R.string.string_charging));
                    electricityView.setText(activity.getString(R.string
                            .string_electricity_show,
                        activity.getString(R.string.string_charging)));
                    break;
                case 254:
                    electricityView
                        .setText(activity.getString(R.string.string_electricity_show, "0%"));
                    break;
                default:
                    // Any other level above 100 is capped, so 150 shows "100%".
                    if (level >= 100) {
                        electricityView
                            .setText(activity.getString(R.string.string_electricity_show,
                                "100%"));
                    }
                    break;
            }
        } else {
            activity.statusPoller.setDelay(1500);
        }
    }
}
