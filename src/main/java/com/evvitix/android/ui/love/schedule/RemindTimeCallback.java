/*
 * Takes the date and time chosen for a schedule reminder. A time earlier than the current clock is
 * refused with a toast and leaves the label unchanged. Any other time is written to the label in
 * the resource-defined format.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.dialog.timepicker.DateTimePickerDialog;

class RemindTimeCallback implements DateTimePickerDialog.OnTimeSelectedListener {
   final ScheduleReadyEditActivity activity;

   RemindTimeCallback(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onTimeSelected(long time) {
      // The comparison uses the clock at the moment of selection, so a time equal to now is
      // accepted.
      if (time < System.currentTimeMillis()) {
         this.activity.showToastRes(R.string.schedule_remind_time_past);
      } else {
         this.activity.tvRemindTime.setText(DateUtils.formatDate(time, this.activity.getString(R.string.schedule_remind_time_format)));
      }
   }
}
