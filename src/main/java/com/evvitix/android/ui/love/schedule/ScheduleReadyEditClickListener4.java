package com.evvitix.android.ui.love.schedule;

import android.view.View;

/**
 * Marks the schedule done (operation 4) once the finish dialog is confirmed.
 */
class ScheduleReadyEditClickListener4 implements View.OnClickListener {
   final ScheduleReadyEditActivity activity;

   ScheduleReadyEditClickListener4(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.presenter.dealSchedule(this.activity.scheduleModel, 4);
   }
}
