/*
 * Closes the picker on click without reporting anything to its date listener.
 */
package com.evvitix.android.widget;

import android.view.View;

class DismissPickerClickListener implements View.OnClickListener {

  final BirthPopupWindow picker;

  DismissPickerClickListener(BirthPopupWindow picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(View v) {
    picker.dismiss();
  }
}
