/*
 * After a successful connection, closes the connecting dialog and advances the publish flow to
 * step 2, but only while it is still at step 1.
 */
package com.evvitix.android.ui.love.heartwrod;

class HeartwordPublishStepRunnable implements Runnable {
   final HeartwordPublishConnectCallback task;

   HeartwordPublishStepRunnable(HeartwordPublishConnectCallback task) {
      this.task = task;
   }

   @Override
   public void run() {
      task.activity.connectingDialog.dismiss();
      if (task.activity.currentStep == 1) {
         task.activity.setStep(2);
      }
   }
}
