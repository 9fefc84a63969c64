/*
 * Parses the chosen text as the day of month into the owner's shared calendar, then calls
 * refreshHours; non-numeric text throws NumberFormatException.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.Calendar;

class DaySelectListener implements PickerView.OnSelectListener {

    final DateTimePickerDialog owner;

    DaySelectListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.calendar.set(Calendar.DATE, Integer.parseInt(text));
        owner.refreshHours();
    }
}
