/*
 * Reacts to the record button on the sleep screen. Starting a recording makes recordButton opaque
 * and switches the cover to the big stop image. Ending one hides recordButton and restores the
 * small stop image. If the activity confirms exit, it also records the sleep range from the shared
 * start time to now. The plain click callback does nothing.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.databinding.PlayerBinding;
import com.evvitix.android.widget.RecordButton;

public final class RecordListener implements RecordButton.OnRecordListener {
   final StartSleepActivity activity;

   RecordListener(StartSleepActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRecordStart() {
      PlayerBinding binding = this.activity.binding;
      View endImg = binding.recordButton;
      endImg.setAlpha(1.0F);
      binding.coverImage.setImageResource(R.drawable.healthy_sleep_button_stop_big);
   }

   @Override
   public void onRecordEnd(int duration) {
      PlayerBinding binding = this.activity.binding;
      View endImg = binding.recordButton;
      // Alpha 0 hides the view visually but keeps it in the layout.
      endImg.setAlpha(0.0F);
      binding.coverImage.setImageResource(R.drawable.healthy_sleep_button_stop);
      if (StartSleepActivity.confirmExitFor(this.activity)) {
         // The range ends when the recording ends, in epoch milliseconds.
         long endTime = System.currentTimeMillis();
         // Phone mode uploads the range and other modes save it; both use the same start and end
         // times.
         if (StartSleepActivity.isPhoneMode(this.activity)) {
            StartSleepActivity.uploadSleepRangeFor(this.activity, StartSleepActivity.getSleepStartTime(), endTime);
         } else {
            StartSleepActivity.saveSleepRangeFor(this.activity, StartSleepActivity.getSleepStartTime(), endTime);
         }

      }
   }

   @Override
   public void onClick() {
   }
}
