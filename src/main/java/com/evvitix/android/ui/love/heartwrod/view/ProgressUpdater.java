/*
 * Periodic task for HwVideoView that computes playback progress as a percentage of the duration
 * and sends it as message what=1 to the view's handler. It then reschedules progressRunnable after
 * delayMillis. For example, position 15000 of 60000 gives 25.0, sent as the int 25.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;

class ProgressUpdater implements Runnable {

    final HwVideoView videoView;

    ProgressUpdater(HwVideoView view) {
        this.videoView = view;
    }

    @Override
    public void run() {


        double progress = videoView.videoView.getCurrentPosition() * 1.0 / videoView.videoView.getDuration() * 100;

        LogUtils.a("HwVideoViewTAG", "Progress==>" + String.valueOf(progress));

        videoView.message = Message.obtain();
        videoView.message.what = 1;
        videoView.message.obj = (int) progress;

        videoView.handler.sendMessage(videoView.message);

        videoView.handler.postDelayed(videoView.progressRunnable, videoView.delayMillis);
    }

}
