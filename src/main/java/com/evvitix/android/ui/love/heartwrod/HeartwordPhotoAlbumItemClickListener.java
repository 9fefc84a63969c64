/*
 * Handles taps in the album folder list by showing the photos of the folder at the tapped
 * position, so albumFolders must be in the same order as the list adapter.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.widget.AdapterView;

class HeartwordPhotoAlbumItemClickListener implements AdapterView.OnItemClickListener {
   final HeartwordPhotoAlbumActivity activity;

   HeartwordPhotoAlbumItemClickListener(HeartwordPhotoAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int pos, long clickedId) {
      activity.showFolderPhotos(activity.albumFolders.get(pos));
   }
}
