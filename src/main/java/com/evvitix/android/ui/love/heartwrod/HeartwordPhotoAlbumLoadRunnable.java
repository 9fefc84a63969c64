/*
 * Scans device albums through the shared MediaLoader and stores the folders on the album activity.
 * It then signals the activity's handler, which builds the views.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.utils.quote.photoalbum.MediaLoader;

class HeartwordPhotoAlbumLoadRunnable implements Runnable {
   final HeartwordPhotoAlbumActivity activity;

   HeartwordPhotoAlbumLoadRunnable(HeartwordPhotoAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.albumScanner = MediaLoader.getInstance();
      activity.albumScanner.init(activity.getApplicationContext(), 1);
      activity.albumFolders = activity.albumScanner.getAlbums(true);
      // Sent only after albumFolders is assigned, so initViews sees the loaded folders.
      activity.mHandler.sendEmptyMessage(0);
   }
}
