/*
 * Runnable whose only work is calling refreshData on the album activity it was given.
 */
package com.evvitix.android.utils.quote.photoalbum;

/**
 * 刷新数据runnable
 */
class ReloadRunnable implements Runnable {

    final PhotoAlbumChildActivity activity;

    ReloadRunnable(PhotoAlbumChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshData();

    }

}
