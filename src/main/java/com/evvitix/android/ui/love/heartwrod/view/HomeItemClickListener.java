/*
 * Toggles reply playback when a list row is clicked. The row is always stored as the home view's
 * playerView, and clicks less than 800 ms after the last accepted one are dropped. Otherwise a
 * playing audio is stopped, or the tapped item's media URL is played.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.adapter.HeartWordReplyAdapter;
import com.evvitix.android.model.HeartWordBean;

class HomeItemClickListener implements AdapterView.OnItemClickListener{

    final HwHomeView homeView;

    HomeItemClickListener(HwHomeView view){

        this.homeView = view;

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        homeView.playerView = view;
        // ignore clicks within 800 ms of the previous one
        if (System.currentTimeMillis() - homeView.lastClickTime < 800) {
            return;
        }
        homeView.lastClickTime = System.currentTimeMillis();
        // A click while audio plays only stops it, so starting the tapped item takes a further
        // click.
        if (homeView.audioInfo.isPlaying()) {
            homeView.audioInfo.stop();
            return;
        }

        String replyMediaUrl = ((HeartWordReplyAdapter)homeView.replyList.getAdapter()).getItems()
                .get(position).getMediaUrl();



        homeView.audioInfo.play(replyMediaUrl);

    }
}
