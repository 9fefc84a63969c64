/*
 * Stores the timestamp chosen in the date-time picker dialog as the memorial date and refreshes
 * the display with false; no comparison with the current time is made.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.utils.dialog.timepicker.DateTimePickerDialog;

class MemorialDateCallback implements DateTimePickerDialog.OnDateSelectedListener {
  final MemorialBitrhdayEditActivity activity;

  MemorialDateCallback(MemorialBitrhdayEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSelected(long timestamp) {
    this.activity.memorial.setMemorialDate(timestamp);
    this.activity.updateDateDisplay(false);
  }
}
