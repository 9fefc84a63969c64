/*
 * Refreshes the selection preview after a pick. It redraws the preview adapter, scrolls to the
 * last preview item, and writes the current preview count into two labels on the album screen.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvitix.android.R;

class HeartwordPhotoAlbumSelectionListener implements AdapterView.OnItemClickListener {

   final HeartwordPhotoAlbumActivity activity;

   HeartwordPhotoAlbumSelectionListener(HeartwordPhotoAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int pos, long clickedId) {
      activity.previewAdapter.notifyDataSetChanged();
      // A negative position skips only the scroll; both labels are still updated below.
      if (pos > -1) {
         activity.previewGrid.smoothScrollToPosition(activity.previewAdapter.getCount() - 1);
      }
      // The strip's "Selected" count (set once in initViews) follows the picks too.
      ((TextView) activity.findViewById(R.id.album_num)).setText(
            String.format(activity.getString(R.string.txt_heartword_album),
                  activity.previewAdapter.getCount()));
      ((TextView) activity.findViewById(R.id.preview_pic_num)).setText(
            String.format(activity.getString(R.string.preview_photo_num),
                  activity.previewAdapter.getCount()));
   }
}
