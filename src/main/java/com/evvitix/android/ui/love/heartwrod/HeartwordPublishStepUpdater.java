/*
 * Redraws the publish screen for one step. It hides both progress bars and sets the title and
 * subtitle from the activity's arrays. It then calls the activity method for that step: 1 shows
 * the device list, 2 binding, 3 restarts the upload, 4 success, 5 connected state. Other step
 * values skip the action.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

class HeartwordPublishStepUpdater implements Runnable {
   final int stepIndex;
   final HeartwordPublishActivity activity;

   HeartwordPublishStepUpdater(HeartwordPublishActivity activity, int stepIndex) {
      this.activity = activity;
      this.stepIndex = stepIndex;
   }

   @Override
   public void run() {
      activity.findViewById(R.id.pb_pub).setVisibility(View.GONE);
      activity.findViewById(R.id.pb_scan).setVisibility(View.GONE);
      TextView titleTextView = activity.findViewById(R.id.tv_title);
      // stepIndex is 1-based: step 1 reads element 0, so the index must stay within the arrays'
      // length.
      titleTextView.setText(activity.stepTitles[stepIndex - 1]);
      CharSequence subtitle = activity.stepSubtitles[stepIndex - 1];
      // On the success step the subtitle is an HTML template filled with the device name
      if (activity.wenDevice != null && activity.currentStep == 4) {
         subtitle = Html.fromHtml(
               String.format(activity.stepSubtitles[stepIndex - 1], activity.wenDevice.getName()));
      }
      TextView subtitleTextView = ((TextView) activity.findViewById(R.id.tv_step));
      subtitleTextView.setText(subtitle);
      // Hidden only when the step's raw subtitle template is empty, regardless of formatting.
      activity.findViewById(R.id.tv_step)
            .setVisibility(TextUtils.isEmpty(activity.stepSubtitles[stepIndex - 1]) ? View.GONE : View.VISIBLE);
      if (stepIndex == 1) {
         activity.showDeviceList();
      } else if (stepIndex == 2) {
         activity.showBinding();
      } else if (stepIndex == 3) {
         activity.restartUpload();
      } else if (stepIndex == 4) {
         activity.showSuccess();
      } else if (stepIndex == 5) {
         activity.showConnectedState();
      }
   }
}
