/*
 * Runs on the UI thread after a connection failure: closes the connecting dialog and shows the
 * boot-device failure toast.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.R;

class HeartwordPublishFailureRunnable implements Runnable {
   final HeartwordPublishConnectCallback task;

   HeartwordPublishFailureRunnable(HeartwordPublishConnectCallback task) {
      this.task = task;
   }

   @Override
   public void run() {
      task.activity.connectingDialog.dismiss();
      task.activity.showToastRes(R.string.boot_device_fail);
   }
}
