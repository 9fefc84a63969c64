/*
 * Runnable that calls the owning DateTimePickerDialog's refreshHours each time it is run.
 */
package com.evvitix.android.utils.dialog.timepicker;

class RefreshHoursTask implements Runnable {

    final DateTimePickerDialog owner;

    RefreshHoursTask(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        owner.refreshHours();
    }

}
