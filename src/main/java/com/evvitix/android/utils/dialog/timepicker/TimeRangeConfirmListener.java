package com.evvitix.android.utils.dialog.timepicker;

import android.view.View;

class TimeRangeConfirmListener implements View.OnClickListener {

    final TimeRangeDialog owner;

    TimeRangeConfirmListener(TimeRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Passes the four picker strings as they are; before any selection or restore they hold
        // the preselected first entries.
        owner.callback.onConfirm(owner.startFirst, owner.startSecond, owner.endFirst, owner.endSecond);
        owner.dialog.dismiss();
    }
}
