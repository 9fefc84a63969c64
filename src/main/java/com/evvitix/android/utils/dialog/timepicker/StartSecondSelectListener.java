/*
 * Copies the selected text into TimeRangeDialog.startSecond, which the confirm button later hands
 * to the callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

class StartSecondSelectListener implements PickerView.OnSelectListener {

    final TimeRangeDialog owner;

    StartSecondSelectListener(TimeRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.startSecond = text;
    }
}
