/*
 * Dismisses the owning DateTimePickerDialog's dialog on click, without calling its callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import android.view.View;

class DateTimeCancelListener implements View.OnClickListener {

    final DateTimePickerDialog owner;

    DateTimeCancelListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
