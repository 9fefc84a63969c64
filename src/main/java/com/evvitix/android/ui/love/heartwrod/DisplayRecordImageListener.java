/*
 * Drives recording on the display screen from the record image's state changes. State 1 stops the
 * video and, if the audio check passes, blocks video playback and starts the recorder; state 2
 * allows playback again, stops the recorder and refreshes the shown duration.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.R;

import com.evvitix.android.ui.love.heartwrod.view.RecordImageView;
import com.evvitix.android.utils.AppUtils;

class DisplayRecordImageListener implements RecordImageView.RecordStatusListener {
    final HeartwordDisplayActivity activity;

    DisplayRecordImageListener(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStateChanged(int state) {
        switch (state) {
            case 1:
                activity.videoView.stop();

                if (AppUtils.canRecordAudio(activity) && AppUtils.canRecordAudio(activity)) {
                    activity.videoView.setCanPlay(false);
                    activity.recorder.startRecord();
                } else {
                    // When the audio check fails, no recording starts; the cancel dialog is filled
                    // with the microphone permission title and message and the settings and
                    // not-now labels.
                    activity.cancelDialog.setAllTexts(activity.getString(R.string.hw_mic_permission_title), activity.getString(R.string.hw_mic_permission_msg), activity.getString(R.string.hw_open_settings), activity.getString(R.string.hw_not_now));
                }
                break;
            case 2:
                activity.videoView.setCanPlay(true);
                activity.recorder.stopRecord();
                activity.refreshRecordDuration();
                break;
        }
    }
}
