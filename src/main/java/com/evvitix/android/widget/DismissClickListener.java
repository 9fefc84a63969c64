/*
 * Click listener that only dismisses the TimePickerPopup it was built with, without reporting any
 * selection.
 */
package com.evvitix.android.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final TimePickerPopup dialog;

    DismissClickListener(TimePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
