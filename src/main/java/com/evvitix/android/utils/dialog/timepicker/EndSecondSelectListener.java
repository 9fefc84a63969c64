/*
 * Copies the selected text into TimeRangeDialog.endSecond, which the confirm button later hands to
 * the callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

class EndSecondSelectListener implements PickerView.OnSelectListener {

    final TimeRangeDialog owner;

    EndSecondSelectListener(TimeRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.endSecond = text;
    }
}
