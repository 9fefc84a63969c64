/*
 * Deletes an album from the preview dialog by storing its id in timeAlbumId and then calling
 * deleteAlbum.
 */
package com.evvitix.android.ui.love.timealbum;

import com.evvitix.android.ui.love.timealbum.view.PhotoPreviewDialog;

class ItemSelectListener implements PhotoPreviewDialog.ItemDeleteListener {
    final LoverTimeActivity activity;

    ItemSelectListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDeleted(int albumId) {
        // deleteAlbum runs after the field is set, so the id must be stored first.
        activity.timeAlbumId = albumId;
        activity.deleteAlbum();
    }
}
