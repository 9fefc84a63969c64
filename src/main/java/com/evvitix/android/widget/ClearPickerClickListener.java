/*
 * Reports only the selected year to the picker's date listener, passing -1 for month and day, then
 * dismisses the picker.
 */
package com.evvitix.android.widget;

import android.view.View;

class ClearPickerClickListener implements View.OnClickListener {

  final BirthPopupWindow picker;

  ClearPickerClickListener(BirthPopupWindow picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(View v) {
    if (picker.dateListener != null) {
      picker.dateListener.onDateSelected(picker.yearWheel.getCurrentItem(), -1, -1);
    }
    picker.dismiss();
  }
}
