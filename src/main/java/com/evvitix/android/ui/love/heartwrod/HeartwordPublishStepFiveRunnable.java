/*
 * Moves the publish activity to step 5, which the step updater maps to the connected-state view.
 */
package com.evvitix.android.ui.love.heartwrod;

class HeartwordPublishStepFiveRunnable implements Runnable {
   final HeartwordPublishActivity activity;

   HeartwordPublishStepFiveRunnable(HeartwordPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.setStep(5);
   }
}
