/*
 * Loads the app's queued frames and the recorded voice file into the video preview, then seeks to
 * the stored position. The voice path is null when getVoiceFile returns null.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.base.MyApp;

import java.io.File;

class VoiceUploadTask implements Runnable {
    final HeartwordEditActivity activity;
    final int position;

    VoiceUploadTask(HeartwordEditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        File voiceFile = this.activity.recordImage.getVoiceFile();
        this.activity.videoController.loadFramesAndSeek(MyApp.instance.queuedIds, voiceFile == null ? null : voiceFile.getPath(), this.activity.photoSortListener, this.position);
    }
}
