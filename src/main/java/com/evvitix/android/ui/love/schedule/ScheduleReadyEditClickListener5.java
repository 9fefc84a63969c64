package com.evvitix.android.ui.love.schedule;

import android.view.View;

/**
 * Delegates the click to a static accessor on the edit activity.
 */
class ScheduleReadyEditClickListener5 implements View.OnClickListener {
   final ScheduleReadyEditActivity activity;

   ScheduleReadyEditClickListener5(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onClick(View view) {
      ScheduleReadyEditActivity.access$5000(this.activity);
   }
}
