package com.evvitix.android.ui.love.schedule;

import android.view.View;

/**
 * Opens the reminder picker over the jewel light view with mode 4.
 */
class ScheduleReadyEditClickListener4 implements View.OnClickListener {
   final ScheduleReadyEditActivity activity;

   ScheduleReadyEditClickListener4(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.reminderHelper.show(this.activity.jewelLightView, 4);
   }
}
