/*
 * Receives the finished map snapshot and passes the bitmap to the sending activity, which it
 * reaches through the click listener that requested the snapshot.
 */
package com.evvitix.android.ui.notice;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

class SnapshotCallback implements GoogleMap.SnapshotReadyCallback {

    final ShareSnapshotClickListener clickListener;

    SnapshotCallback(ShareSnapshotClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        clickListener.activity.sendScreenshot(bitmap);
    }
}
