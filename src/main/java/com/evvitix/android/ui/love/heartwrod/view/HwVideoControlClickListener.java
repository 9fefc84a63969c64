/*
 * Hides the full control overlay inside the given video view and starts playback when the attached
 * view is clicked.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;

import com.evvitix.android.R;

class HwVideoControlClickListener implements View.OnClickListener {
    final HwVideoView videoView;

    HwVideoControlClickListener(HwVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        View controlView = videoView.findViewById(R.id.full_control_view);
        controlView.setVisibility(View.GONE);
        videoView.play();
    }
}
