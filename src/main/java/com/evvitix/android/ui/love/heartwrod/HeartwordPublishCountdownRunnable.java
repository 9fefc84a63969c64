/*
 * One tick of a once-per-second countdown. It decrements retryCount, shows the remaining count in
 * the hint text, and reposts the retry task after 1000 ms. The activity finishes once the count
 * drops below zero.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.widget.TextView;

import com.evvitix.android.R;

class HeartwordPublishCountdownRunnable implements Runnable {
   final HeartwordPublishActivity activity;

   HeartwordPublishCountdownRunnable(HeartwordPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.retryCount--;
      // Example: starting from 2, the ticks show 1 and then 0, and the third tick reaches -1 and
      // finishes.
      if (activity.retryCount >= 0) {
         TextView textView = activity.findViewById(R.id.tv_hints);
         textView.setText(activity.getString(R.string.five_second, activity.retryCount));
         activity.uiHandler.postDelayed(activity.retryTask, 1000L);
      } else {
         activity.finish();
      }
   }
}
