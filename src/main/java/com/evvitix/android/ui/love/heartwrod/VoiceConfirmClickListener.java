/*
 * Confirm handler for a voice prompt in HeartwordEditActivity. When a recording exists, it is
 * attached to the video and playback restarts.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import com.evvitix.android.R;

class VoiceConfirmClickListener implements View.OnClickListener {
    final HeartwordEditActivity activity;

    VoiceConfirmClickListener(HeartwordEditActivity heartwordEditActivity) {
        this.activity = heartwordEditActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_2 && this.activity.recordImage.hasRecording()) {
            // Playback and recording stop before the voice path is read, so the replay uses the
            // finished file; a null voice file passes a null path.
            this.activity.videoController.stop();
            this.activity.recordImage.stopRecording();
            this.activity.initAppState();
            this.activity.videoController.setVoicePath(this.activity.recordImage.getVoiceFile() != null ? this.activity.recordImage.getVoiceFile().getPath() : null);
            this.activity.videoController.replay();
        }
    }
}
