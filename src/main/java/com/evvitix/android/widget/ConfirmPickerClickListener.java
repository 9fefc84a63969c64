/*
 * Checks the picker's wheels against its stored current date and shows an error toast when the
 * selection is later. Otherwise it reports year, month and day to the date listener and dismisses
 * the picker.
 */
package com.evvitix.android.widget;

import android.view.View;
import android.widget.Toast;
import com.evvitix.android.R;

class ConfirmPickerClickListener implements View.OnClickListener {

  final BirthPopupWindow picker;

  ConfirmPickerClickListener(BirthPopupWindow picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(View v) {
    // Judge the select date
    if(picker.yearWheel.getCurrentItem()>=picker.currentYear
        &&picker.monthWheel.getCurrentItem()>=(picker.currentMonth+1)
        &&(picker.monthWheel.getCurrentItem()>(picker.currentMonth+1)
            ||picker.dayWheel.getCurrentItem()>picker.currentDay)){
      // Month wheel values are compared with currentMonth+1. For example, with currentMonth 4 and
      // currentDay 10 in the current year, month 5 with day 11 lands here, while day 10 passes.
      Toast.makeText(picker.context, R.string.select_date_error, Toast.LENGTH_SHORT).show();
      // Returning here leaves the picker open, so the listener is not called.
      return;
    }
    if (picker.dateListener != null) {
      picker.dateListener.onDateSelected(picker.yearWheel.getCurrentItem(),
          picker.monthWheel.getCurrentItem(),
          picker.dayWheel.getCurrentItem());
    }
    picker.dismiss();
  }
}
