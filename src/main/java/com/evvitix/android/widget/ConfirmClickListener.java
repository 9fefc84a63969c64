/*
 * Handles the confirm click of a TimePickerPopup. It reads the three wheels and, when the checked
 * condition holds, shows the expire_date_error toast and keeps the dialog open; otherwise it
 * reports the selection and dismisses.
 */
package com.evvitix.android.widget;

import android.view.View;
import android.widget.Toast;

import com.evvitix.android.R;

class ConfirmClickListener implements View.OnClickListener {

    final TimePickerPopup dialog;

    ConfirmClickListener(TimePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The month and day wheels start at 1: their month and day are their index + 1.
        int month = dialog.monthWheel.getCurrentItem() + 1;
        int day = dialog.dayWheel.getCurrentItem() + 1;
        // All three comparisons must hold for the toast to appear. The year value compared is the
        // wheel's raw current item.
        if(dialog.yearWheel.getCurrentItem() >= dialog.currentYear && month >= dialog.currentMonth + 1
                && day > dialog.currentDay){
            Toast.makeText(dialog.context, R.string.expire_date_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if(dialog.dateListener != null){
            dialog.dateListener.onDateSelected(dialog.yearWheel.getCurrentItem(), month, day);
        }
        dialog.dismiss();
    }

}
