/*
 * Applies a publish progress value to the publish activity's progress bar, truncating the double
 * to int; for example, 42.9 shows as 42.
 */
package com.evvitix.android.ui.love.heartwrod;

class HeartwordProgressRunnable implements Runnable {
   final HeartwordPublishProgressListener holder;
   final double progress;

   HeartwordProgressRunnable(HeartwordPublishProgressListener holder, double progress) {
      this.holder = holder;
      this.progress = progress;
   }

   @Override
   public void run() {
      holder.activity.progressBar.setProgress((int) progress);
   }
}
