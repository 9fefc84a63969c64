/*
 * Sets the owner's calendar month from a 1-based picker value, then calls refreshDays so the day
 * column follows the new month.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.Calendar;

class MonthSelectListener implements PickerView.OnSelectListener {

    final DateTimePickerDialog owner;

    MonthSelectListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        // Setting the day to 1 first stops a lenient Calendar from rolling over: 31 January with
        // MONTH set to February becomes 3 March in a non-leap year; "2" then maps to Calendar
        // month 1.
        owner.calendar.set(Calendar.DAY_OF_MONTH, 1);
        owner.calendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        owner.refreshDays();
    }
}
