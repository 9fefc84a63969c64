/*
 * Turns a tap on a video's play icon into playback: it asks the pager adapter for the view that
 * belongs to the item, hides the tapped icon, shows that view, loads the item and starts it.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.ui.love.timealbum.view.ATVideoView;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

/**
 * The play icon over a video thumbnail: hides itself and plays the video in the page's video
 * view.
 */
class VideoPlayClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final MediaItem item;

    VideoPlayClickListener(PhotoPagerAdapter adapter, MediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ATVideoView videoView = adapter.getVideoView(item);
        // When the adapter has no view for this item, the tap does nothing and the icon stays
        // visible.
        if (videoView == null) {
            return;
        }
        view.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // The item is loaded before play, so play always starts this item and not whatever the
        // view held before.
        videoView.setMediaItem(item);
        videoView.play();
    }
}
