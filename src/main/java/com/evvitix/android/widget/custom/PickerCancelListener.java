/*
 * Cancel-button listener for ColorPickerDialog that dismisses without calling the colour listener,
 * so only the calls made by earlier taps have reached it.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

class PickerCancelListener implements View.OnClickListener {
    final ColorPickerDialog picker;

    PickerCancelListener(ColorPickerDialog colorPickerDialog) {
        this.picker = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        picker.dismiss();
    }
}
