/*
 * Sends debounced clicks from a bound edit-screen view to the activity's shared onClick. The
 * ButterKnife base class drops repeat clicks that arrive within its debounce window, so the view
 * id decides the action.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleReadyEditClickListener9 extends DebouncingOnClickListener {
   final ScheduleReadyEditActivity_ViewBinding binding;
   final ScheduleReadyEditActivity activity;

   ScheduleReadyEditClickListener9(ScheduleReadyEditActivity_ViewBinding binding, ScheduleReadyEditActivity scheduleReadyEditActivity) {
      this.binding = binding;
      this.activity = scheduleReadyEditActivity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
