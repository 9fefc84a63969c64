/*
 * Copies the selected text into TimeRangeDialog.endFirst, which the confirm button later hands to
 * the callback.
 */
package com.evvitix.android.utils.dialog.timepicker;

import com.evvitix.android.utils.quote.timeselector.view.PickerView;

class EndFirstSelectListener implements PickerView.OnSelectListener {

    final TimeRangeDialog owner;

    EndFirstSelectListener(TimeRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        owner.endFirst = text;
    }
}
