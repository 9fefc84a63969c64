/*
 * Forwards a photo tap from the album grid to the photo adapter, toggling the selection of that
 * image path with a null second argument.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.adapter.TimeAlbumAdapter2;

class HeartwordPhotoAlbumPickCallback implements TimeAlbumAdapter2.OnPhotoClickListener {
   final HeartwordPhotoAlbumActivity activity;

   HeartwordPhotoAlbumPickCallback(HeartwordPhotoAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPhotoClick(String imagePath) {
      activity.photoAdapter.toggleSelection(imagePath, null);
   }
}
