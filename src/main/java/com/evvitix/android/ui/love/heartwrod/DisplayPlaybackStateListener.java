/*
 * Switches the display screen's voice controls on the end state a drag-state source reports: 2
 * starts the voice player and hides the pause button, 4 may show the button again, and other
 * states do nothing.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateAdapter;
import com.evvitix.android.utils.AppDataCache;

class DisplayPlaybackStateListener extends DragStateAdapter {
    final HeartwordDisplayActivity activity;

    DisplayPlaybackStateListener(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragEnd(int endState) {
        switch (endState) {
            case 2:
                activity.voicePlayer.play();
                activity.findViewById(R.id.pause_button).setVisibility(View.GONE);
                break;
            case 4:
                int voiceState = AppDataCache.getIntValue(activity, activity.heartWord.getMediaUrl());
                // The pause button comes back only when the cached value for this media URL is -1,
                // and the time text is shown only while the recorder holds no recording.
                if (voiceState == -1) {
                    activity.findViewById(R.id.time_text).setVisibility(activity.recorder.hasRecord() ? View.GONE : View.VISIBLE);
                    activity.findViewById(R.id.pause_button).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
