/*
 * Parses the chosen text as the minute into the owner's shared calendar; it is the last step of
 * the year-to-minute selection chain.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

import java.util.Calendar;

class MinuteSelectListener implements PickerView.OnSelectListener {

    final DateTimePickerDialog owner;

    MinuteSelectListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.calendar.set(Calendar.MINUTE, Integer.parseInt(text));
    }
}
