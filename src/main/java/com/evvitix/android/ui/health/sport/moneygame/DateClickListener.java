/*
 * Opens the date wheel picker at the activity's current star index and lets DateWheelListener
 * apply the choice.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.widget.WheelPickerDialog;

final class DateClickListener implements View.OnClickListener {
    final CreateGameActivity parent;

    DateClickListener(CreateGameActivity createGameActivity) {
        this.parent = createGameActivity;
    }

    @Override
    public final void onClick(View view) {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this.parent);
        wheelPickerDialog.setOnSelectedListener(new DateWheelListener(this));
        wheelPickerDialog.setupDateWheel();
        // The wheel reopens at the date last chosen, because this reads the same star index the
        // listener writes.
        wheelPickerDialog.setCurrentIndex(this.parent.getStarIndex());
    }
}
