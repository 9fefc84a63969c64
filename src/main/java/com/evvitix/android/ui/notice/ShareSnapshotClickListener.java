/*
 * On a debounced click, takes a snapshot of the Google map and hands the bitmap to the activity
 * through SnapshotCallback.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class ShareSnapshotClickListener extends DebouncedClickListener {
    final SendGoogleLocationActivity activity;

    ShareSnapshotClickListener(SendGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        // Needs a ready map and a chosen point. Coordinates of exactly 0,0 count as not chosen,
        // and the click then does nothing.
        if (activity.googleMap != null && (activity.myLatitude != 0 || activity.myLongitude != 0)) {
            // 截取地图快照
            activity.googleMap.snapshot(new SnapshotCallback(this));
        }
    }
}
