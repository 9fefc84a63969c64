/*
 * Treats the publish screen's button_1 as cancel. It marks the activity cancelled, stops an OSS
 * upload that is still running, and asks the activity to cancel the publish. Clicks on any other
 * view are ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.R;

class HeartwordPublishClickListener implements View.OnClickListener {
   final HeartwordPublishActivity activity;

   HeartwordPublishClickListener(HeartwordPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.button_1) {
         activity.cancelled = true;
         // Both conditions are checked, so cancel works whether no uploader exists yet or its
         // upload has already ended.
         if (activity.ossUploader != null && activity.ossUploader.isUploading()) {
            activity.ossUploader.cancelUpload();
         }
         activity.cancelPublish();
      }
   }
}
