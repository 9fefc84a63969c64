/*
 * Runnable that calls the owning DateTimePickerDialog's refreshDays whenever it is run.
 */
package com.evvitix.android.utils.dialog.timepicker;

class RefreshDaysTask implements Runnable {

    final DateTimePickerDialog owner;

    RefreshDaysTask(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        owner.refreshDays();
    }

}
