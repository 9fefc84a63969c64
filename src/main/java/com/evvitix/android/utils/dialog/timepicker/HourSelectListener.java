/*
 * Parses the chosen text as the hour of day (0–23) into the owner's shared calendar, then calls
 * refreshMinutes so the next column follows.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.Calendar;

class HourSelectListener implements PickerView.OnSelectListener {

    final DateTimePickerDialog owner;

    HourSelectListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
        owner.refreshMinutes();
    }
}
