/*
 * Sends the VideoEngine listener status 1, progress 0 and the message "start".
 */
package com.evvitix.android.ui.love.heartwrod.audio;

class StartNotifier implements Runnable {
    final VideoEngine owner;

    StartNotifier(VideoEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onProgress(1, 0, "start");
    }
}
