package com.evvitix.android.ui.love.schedule;

import android.view.View;

/**
 * Deletes the schedule (operation 3) once the delete dialog is confirmed.
 */
class ScheduleReadyEditClickListener3 implements View.OnClickListener {
   final ScheduleReadyEditActivity activity;

   ScheduleReadyEditClickListener3(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.presenter.dealSchedule(this.activity.scheduleModel, 3);
   }
}
