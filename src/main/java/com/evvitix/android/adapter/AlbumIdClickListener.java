/*
 * Click handler for one album row: on click it passes the album's timeAlbumId and the row position
 * to the owning adapter's listener through onItemAction, and ignores the clicked view.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.TimeAlbumModel;

class AlbumIdClickListener implements View.OnClickListener {
    final TimeAlbumModel.UserTimeAlbum album;
    final int position;
    final TimeAlbumAdapter owner;

    AlbumIdClickListener(TimeAlbumAdapter timeAlbumAdapter, TimeAlbumModel.UserTimeAlbum userTimeAlbum, int position) {
        this.owner = timeAlbumAdapter;
        this.album = userTimeAlbum;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onItemAction(this.album.timeAlbumId, this.position);
    }
}
