/*
 * Confirm-button listener for ColorPickerDialog: reports the chosen colour value with isConfirmed
 * true, then dismisses.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {
    final ColorPickerDialog picker;

    PickerConfirmListener(ColorPickerDialog colorPickerDialog) {
        this.picker = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        // With no tap since showWithColor, selectedIndex is -1, so nothing is reported.
        if (picker.selectedIndex > -1 && picker.listener != null) {
            picker.listener.onColorSelected(this.picker.selectedIndex, true);
        }
        picker.dismiss();
    }
}
