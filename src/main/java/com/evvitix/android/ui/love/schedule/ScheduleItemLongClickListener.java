/*
 * Forwards long presses on schedule list items to the activity's own handler.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;
import android.widget.AdapterView;

class ScheduleItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final ScheduleReadyActivity_ViewBinding binding;
   final ScheduleReadyActivity activity;

   ScheduleItemLongClickListener(ScheduleReadyActivity_ViewBinding binding, ScheduleReadyActivity scheduleReadyActivity) {
      this.binding = binding;
      this.activity = scheduleReadyActivity;
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      // The activity's return value goes back unchanged, and it tells the AdapterView whether the
      // long press was consumed.
      return this.activity.onItemLongClick(parent, view, position, id);
   }
}
