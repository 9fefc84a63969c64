/*
 * Handles a tap on a folder row by telling the activity's photo grid adapter to redraw; position
 * and id are ignored.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择相册点击监听
 */
class BucketClickListener implements AdapterView.OnItemClickListener {

    final PhotoAlbumChildActivity activity;

    BucketClickListener(PhotoAlbumChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.photoAdapter.notifyDataSetChanged();
    }
}
