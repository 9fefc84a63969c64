/*
 * Copies the selected text into TimeRangeDialog.startFirst, which the confirm button later hands
 * to the callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

class StartFirstSelectListener implements PickerView.OnSelectListener {

    final TimeRangeDialog owner;

    StartFirstSelectListener(TimeRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.startFirst = text;
    }
}
