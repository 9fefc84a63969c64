/*
 * Loads every album folder through the MediaLoader singleton, flattens the images of all folders
 * into one mediaItems list, and signals completion on the activity's mHandler.
 */
package com.evvitix.android.ui.love.timealbum;

import com.evvitix.android.utils.quote.photoalbum.MediaFolder;
import com.evvitix.android.utils.quote.photoalbum.MediaLoader;

import java.util.ArrayList;

class AlbumLoadRunnable implements Runnable {
    final LoverTimePhotoAlbumActivity activity;

    AlbumLoadRunnable(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mediaLoader = MediaLoader.getInstance();
        activity.mediaLoader.init(activity.getApplicationContext(), 3);
        activity.albumFolders = activity.mediaLoader.getAlbums(true);
        // Every folder's images are appended in folder order, so mediaItems is the concatenation,
        // for example folders of 3 and 5 items give 8.
        activity.mediaItems = new ArrayList<>();
        for (MediaFolder folder : activity.albumFolders) {
            activity.mediaItems.addAll(folder.images);
        }
        // The fields are filled before the message is sent, so the handler finds albumFolders and
        // mediaItems already set.
        activity.mHandler.sendEmptyMessage(0);
    }
}
