/*
 * Like a forwarding click listener, but it always passes the stored ImageView instead of the view
 * that got the click. The listener therefore sees the picture wherever this listener is attached.
 * The adapter's listener field is read at click time.
 */
package com.evvitix.android.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Hands a tap on a page's picture to the adapter's item click listener, with the picture as the
 * clicked view.
 */
class ImageClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final ImageView picture;

    ImageClickListener(PhotoPagerAdapter adapter, ImageView picture) {
        this.adapter = adapter;
        this.picture = picture;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onClick(picture);
        }
    }
}
