/*
 * When the edit screen's countdown completes, voice recording starts and the video preview plays
 * with background music switched off, so recording and playback begin together.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.ui.love.heartwrod.view.HwCountdownView;

class CountdownFinishListener implements HwCountdownView.CompleteListener {
    final HeartwordEditActivity activity;

    CountdownFinishListener(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.recordImage.startRecording();
        this.activity.videoController.setCanPlayBackgroundMusic(false);
        this.activity.videoController.play();
    }
}
