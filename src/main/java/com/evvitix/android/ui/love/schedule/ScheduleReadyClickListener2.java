/*
 * Sends debounced clicks from the bound view to the activity's shared onClick. The ButterKnife
 * base class drops repeat clicks that arrive within its debounce window.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleReadyClickListener2 extends DebouncingOnClickListener {
   final ScheduleReadyActivity_ViewBinding binding;
   final ScheduleReadyActivity activity;

   ScheduleReadyClickListener2(ScheduleReadyActivity_ViewBinding binding, ScheduleReadyActivity scheduleReadyActivity) {
      this.binding = binding;
      this.activity = scheduleReadyActivity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
