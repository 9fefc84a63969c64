/*
 * Rebuilds a TimePickerPopup's day wheel whenever a watched wheel changes selection, so the day
 * list matches the length of the selected month.
 */
package com.evvitix.android.widget;

import com.evvitix.android.adapter.NumberRangeWheelAdapter;
import com.evvitix.android.utils.quote.dropview.OnWheelChangedListener;

class DayRangeUpdater implements OnWheelChangedListener {

    final TimePickerPopup dialog;

    DayRangeUpdater(TimePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int index) {
        int maxDayPerMonth;
        // The month wheel's current item is its index, one less than the month. Anything outside
        // the listed cases gets the February length.
        switch (dialog.monthWheel.getCurrentItem() + 1) {
            // For example, month index 3 is month 4, which falls in the 30-day group.
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDayPerMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDayPerMonth = 30;
                break;
            default:
                maxDayPerMonth = dialog.isLeapYear(dialog.yearWheel.getCurrentItem())
                        ? 29 : 28;
        }
        // A new adapter replaces the old one on every selection. "%02d" pads single digits, so day
        // 5 shows as 05.
        dialog.dayWheel.setAdapter(new NumberRangeWheelAdapter(
                1, maxDayPerMonth, "%02d"));
    }
}
