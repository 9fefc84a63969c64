/*
 * Click handler that finishes the album activity without setting a result or changing the
 * selection.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.view.View;

/**
 * 关闭按钮监听
 */
class CloseClickListener implements View.OnClickListener {

    final PhotoAlbumChildActivity activity;

    CloseClickListener(PhotoAlbumChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
