package com.evvitix.android.ui.love.schedule;

import android.view.View;

/**
 * Leaves the edit screen without saving (the back dialog's confirm button).
 */
class ScheduleReadyEditClickListener5 implements View.OnClickListener {
   final ScheduleReadyEditActivity activity;

   ScheduleReadyEditClickListener5(ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.superOnBackPressed();
   }
}
