/*
 * Relays preview dialog selection events to the photo album activity: a reset recounts the
 * selection and redraws the grid, and a picked photo goes through checkMediaItem.
 */
package com.evvitix.android.ui.love.timealbum;

import com.evvitix.android.ui.love.timealbum.view.PhotoPreviewDialog;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

class AlbumSelectionListener implements PhotoPreviewDialog.SelectionListener {
    final LoverTimePhotoAlbumActivity activity;

    AlbumSelectionListener(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionReset() {
        activity.updateSelectedCount();
        activity.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoSelected(MediaItem item) {
        // The boolean returned by checkMediaItem is discarded here, unlike in
        // PhotoSelectionCallback.
        activity.checkMediaItem(item);
    }
}
