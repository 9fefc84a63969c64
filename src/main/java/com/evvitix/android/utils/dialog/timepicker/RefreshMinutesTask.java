/*
 * Runnable that calls the owning DateTimePickerDialog's refreshMinutes each time it is run.
 */
package com.evvitix.android.utils.dialog.timepicker;

class RefreshMinutesTask implements Runnable {

    final DateTimePickerDialog owner;

    RefreshMinutesTask(DateTimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        owner.refreshMinutes();
    }

}
