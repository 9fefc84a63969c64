/*
 * Item-click handler for the list or grid nested inside one album row. It sends the tapped child's
 * index from the AdapterView, the album's item list and the outer row position to the owning
 * adapter's onPhotoClick.
 */
package com.evvitix.android.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.model.TimeAlbumModel;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final TimeAlbumModel.UserTimeAlbum album;
    final int position;
    final TimeAlbumAdapter owner;

    AlbumItemClickListener(TimeAlbumAdapter timeAlbumAdapter, TimeAlbumModel.UserTimeAlbum userTimeAlbum, int position) {
        this.owner = timeAlbumAdapter;
        this.album = userTimeAlbum;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
        this.owner.listener.onPhotoClick(this.album.timeAlbumItemList, itemPosition, this.position);
    }
}
