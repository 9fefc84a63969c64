/*
 * Reports where on screen a post's comments layout sits, together with the album id, to the album
 * adapter's listener when the post's comment area is clicked. The holder and album are captured at
 * bind time, so the click refers to the row as it was bound.
 */
package com.evvitix.android.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.TimeAlbumModel;

class AlbumPhotoClickListener implements View.OnClickListener {
    final TimeAlbumAdapter adapter;
    final BaseListAdapter.ViewHolder holder;
    final TimeAlbumModel.UserTimeAlbum album;

    AlbumPhotoClickListener(TimeAlbumAdapter adapter, BaseListAdapter.ViewHolder holder, TimeAlbumModel.UserTimeAlbum album) {
        this.adapter = adapter;
        this.holder = holder;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        int[] location = new int[2];
        LinearLayout commentsLayout = (LinearLayout) this.holder.findView(R.id.commentsLy);
        commentsLayout.getLocationOnScreen(location);
        adapter.listener.onLocationClick(location, album.timeAlbumId);
    }
}
