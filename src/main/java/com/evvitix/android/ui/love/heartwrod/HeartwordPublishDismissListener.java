/*
 * Routes the dismissal of a publish-screen dialog into the activity's onBackPressed.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.DialogInterface;

class HeartwordPublishDismissListener implements DialogInterface.OnDismissListener {
   final HeartwordPublishActivity activity;

   HeartwordPublishDismissListener(HeartwordPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      activity.onBackPressed();
   }
}
