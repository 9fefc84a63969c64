/*
 * Shows the publish activity's error message with the ecg_raw_data_uploading string, reaching the
 * activity through the progress listener.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.R;

class HeartwordPublishToastRunnable implements Runnable {
   final HeartwordPublishProgressListener holder;

   HeartwordPublishToastRunnable(HeartwordPublishProgressListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      holder.activity.showError(holder.activity.getString(R.string.ecg_raw_data_uploading));
   }
}
