/*
 * Enforces the photo album's selection limits for the media grid: a count check against
 * maxSelectCount and a per-item check delegated to checkMediaItem.
 */
package com.evvitix.android.ui.love.timealbum;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.MediaGridAdapter;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

class PhotoSelectionCallback implements MediaGridAdapter.SelectionListener {
    final LoverTimePhotoAlbumActivity activity;

    PhotoSelectionCallback(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canSelectCount(int selectCount) {
        // selectCount is compared strictly, so with a maximum of 9 a count of 8 allows another
        // pick, while 9 shows the maximum toast and refuses.
        if ((selectCount < activity.maxSelectCount)) {
            return true;
        } else {
            activity.showLongToast(activity.getString(R.string.maximum_selected_pics, activity.maxSelectCount));
            return false;
        }
    }

    @Override
    public boolean canSelectItem(MediaItem item) {
        return activity.checkMediaItem(item);
    }
}
