/*
 * Dismisses the owning TimeRangeDialog's dialog on click, without calling its callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import android.view.View;

class TimeRangeCancelListener implements View.OnClickListener {

    final TimeRangeDialog owner;

    TimeRangeCancelListener(TimeRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
