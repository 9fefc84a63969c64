/*
 * Confirm handler that sends only the year wheel's current item, passing -1 as month and day, to
 * the popup's dateListener when one is set, and then always dismisses the TimePickerPopup.
 */
package com.evvitix.android.widget;

import android.view.View;

class YearConfirmClickListener implements View.OnClickListener {

    final TimePickerPopup dialog;

    YearConfirmClickListener(TimePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.dateListener != null){
            dialog.dateListener.onDateSelected(dialog.yearWheel.getCurrentItem(), -1, -1);
        }
        dialog.dismiss();
    }
}
