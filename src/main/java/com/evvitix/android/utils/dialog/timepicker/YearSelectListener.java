package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.Calendar;

class YearSelectListener implements PickerView.OnSelectListener {

    final DateTimePickerDialog owner;

    YearSelectListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        // The text must be numeric, or parseInt throws. Changing the year refreshes the month
        // list.
        owner.calendar.set(Calendar.YEAR, Integer.parseInt(text));
        owner.refreshMonths();
    }
}
