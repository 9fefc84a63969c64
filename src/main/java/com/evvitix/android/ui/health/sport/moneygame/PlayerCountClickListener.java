/*
 * Opens the day-count wheel picker at the activity's current day index. PlayerCountWheelListener
 * then stores the pick and updates the day label.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.widget.WheelPickerDialog;

final class PlayerCountClickListener implements View.OnClickListener {
    final CreateGameActivity activity;

    PlayerCountClickListener(CreateGameActivity createGameActivity) {
        this.activity = createGameActivity;
    }

    @Override
    public final void onClick(View view) {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this.activity);
        wheelPickerDialog.setOnSelectedListener(new PlayerCountWheelListener(this));
        wheelPickerDialog.setupPlayerCountWheel();
        // getDayIndex() is the same index that setDayIndex stores.
        wheelPickerDialog.setCurrentIndex(this.activity.getDayIndex());
    }
}
