/*
 * On click, passes the owner's shared calendar time as epoch milliseconds to its callback, then
 * dismisses the dialog.
 */
package com.evvitix.android.utils.dialog.timepicker;

import android.view.View;

class DateTimeConfirmListener implements View.OnClickListener {

    final DateTimePickerDialog owner;

    DateTimeConfirmListener(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.callback.onConfirm(owner.calendar.getTime().getTime());
        owner.dialog.dismiss();
    }
}
