/*
 * Click handler for one album row: on click it passes the album's item list, item index 0 and the
 * row position to the owning adapter's listener through onPhotoClick.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.TimeAlbumModel;

class AlbumFirstClickListener implements View.OnClickListener {
    final TimeAlbumModel.UserTimeAlbum album;
    final int position;
    final TimeAlbumAdapter owner;

    AlbumFirstClickListener(TimeAlbumAdapter timeAlbumAdapter, TimeAlbumModel.UserTimeAlbum userTimeAlbum, int position) {
        this.owner = timeAlbumAdapter;
        this.album = userTimeAlbum;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onPhotoClick(this.album.timeAlbumItemList, 0, this.position);
    }
}
