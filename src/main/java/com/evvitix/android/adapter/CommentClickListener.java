/*
 * Shared click handler for comment views: it reads the comment stored in the clicked view's tag
 * and passes it to the album adapter's listener.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.UserTimeAlbumCmt;

class CommentClickListener implements View.OnClickListener {
    final TimeAlbumAdapter adapter;

    CommentClickListener(TimeAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        UserTimeAlbumCmt cmt = (UserTimeAlbumCmt) view.getTag();
        adapter.listener.onCommentClick(cmt);
    }
}
