/*
 * Opens the media list of the folder tapped in the album folder list, passing that folder's images
 * and bucket name to showMediaList.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.utils.quote.photoalbum.MediaFolder;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final LoverTimePhotoAlbumActivity activity;

    AlbumItemClickListener(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes albumFolders directly, so the list's row order must match the order
        // of albumFolders.
        MediaFolder folder = activity.albumFolders.get(position);
        activity.showMediaList(folder.images, folder.bucketName);
    }
}
