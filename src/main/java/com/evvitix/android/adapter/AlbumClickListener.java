/*
 * Click listener for one album row: on click it passes that album's timeAlbumId to the owning
 * TimeAlbumAdapter's listener field, which must be set beforehand.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.TimeAlbumModel;

class AlbumClickListener
        implements android.view.View.OnClickListener {

    AlbumClickListener(TimeAlbumAdapter owner, TimeAlbumModel.UserTimeAlbum album) {
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(album.timeAlbumId);
    }

    final TimeAlbumAdapter owner;
    final TimeAlbumModel.UserTimeAlbum album;
}
