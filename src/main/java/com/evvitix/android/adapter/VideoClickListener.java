/*
 * Forwards a click on a page's video view to the pager adapter's heart-word listener, if one is
 * set, passing the video view and the bean captured when this listener was built.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;

class VideoClickListener implements View.OnClickListener {
    final HeartWordPagerAdapter adapter;
    final HwVideoView videoView;
    final HeartWordBean bean;

    VideoClickListener(HeartWordPagerAdapter adapter, HwVideoView videoView, HeartWordBean bean) {
        this.adapter = adapter;
        this.videoView = videoView;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onHeartWordClick(this.videoView, this.bean);
        }
    }
}
