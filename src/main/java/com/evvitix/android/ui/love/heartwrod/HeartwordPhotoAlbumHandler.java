/*
 * Handler that, on any message, hides the progress indicator and builds the album activity's
 * views; the album load runnable sends it message 0 once folders are loaded.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.os.Handler;
import android.os.Message;

class HeartwordPhotoAlbumHandler extends Handler {
   final HeartwordPhotoAlbumActivity activity;
   HeartwordPhotoAlbumHandler(HeartwordPhotoAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      activity.dismissProgress();
      activity.initViews();
   }
}
