/*
 * Task body that prepares the background music files using the application context rather than the
 * activity.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.utils.EvvitixFileUtils;

class HeartwordRefreshRunnable implements Runnable {
   final HeartwordActivity activity;

   HeartwordRefreshRunnable(HeartwordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      EvvitixFileUtils.prepareBackgroundMusic(activity.getApplicationContext());
   }
}
