/*
 * Runnable that refreshes the ATVideoView's progress, but only if that view's state field is 1
 * when it runs.
 */
package com.evvitix.android.ui.love.timealbum.view;

class ATVideoViewStartTask implements Runnable {

    final ATVideoView.ProgressTask owner;

    ATVideoViewStartTask(ATVideoView.ProgressTask progressTask) {
        owner = progressTask;
    }

    @Override
    public void run() {
        if (owner.videoView.state == 1) {
            owner.videoView.updateProgress();
        }
    }
}
