/*
 * Posted task that resumes playback of the fullscreen activity's video view when it runs.
 */
package com.evvitix.android.ui.love.heartwrod;

class HeartwordFullscreenHideRunnable implements Runnable {
   final HeartwordFullscreenAcitivty activity;

   HeartwordFullscreenHideRunnable(HeartwordFullscreenAcitivty activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.videoView.play();
   }
}
