/*
 * Click handler that hides the video view's full control overlay, sets the static
 * DeviceConstants.enabled flag to true, then starts playback.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.colors.DeviceConstants;

class HwVideoHideOnClickListener implements View.OnClickListener {
    final HwVideoView videoView;

    HwVideoHideOnClickListener(HwVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        View controlView = videoView.findViewById(R.id.full_control_view);
        controlView.setVisibility(View.GONE);
        // The flag is static, so it stays true for every later reader in the process.
        DeviceConstants.enabled = true;
        videoView.play();
    }
}
