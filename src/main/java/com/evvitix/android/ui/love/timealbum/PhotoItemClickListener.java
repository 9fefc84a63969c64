/*
 * Opens the media preview at the tapped grid position, except when the tapped item has mediaType 1
 * while photos are already queued.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final LoverTimePhotoAlbumActivity activity;

    PhotoItemClickListener(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaItem item = activity.gridAdapter.getItem(position);
        // For example, tapping a mediaType 1 item with two queued photos shows add_media_error and
        // returns without opening the preview.
        if (item.mediaType == 1 && MyApp.instance.queuedIds.size() > 0) {
            activity.tipsView.showTip(activity.getString(R.string.add_media_error));
            return;
        }
        // The whole grid list is passed with the tapped index, so the preview starts on that item
        // and can page through the rest.
        activity.mediaPicker.showPhotos(activity.gridAdapter.getItems(), position);
    }
}
