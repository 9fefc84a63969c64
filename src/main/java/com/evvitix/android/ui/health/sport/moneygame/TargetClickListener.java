/*
 * Opens the step-target wheel picker at the activity's current step index; TargetWheelListener
 * stores the pick and updates the target label.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.widget.WheelPickerDialog;

final class TargetClickListener implements View.OnClickListener {
    final CreateGameActivity activity;

    TargetClickListener(CreateGameActivity createGameActivity) {
        this.activity = createGameActivity;
    }

    @Override
    public final void onClick(View view) {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this.activity);
        wheelPickerDialog.setOnSelectedListener(new TargetWheelListener(this));
        wheelPickerDialog.setupTargetWheel();
        // Reopening the picker shows the target chosen last, since this reads the same step index
        // the listener writes.
        wheelPickerDialog.setCurrentIndex(this.activity.getStepIndex());
    }
}
