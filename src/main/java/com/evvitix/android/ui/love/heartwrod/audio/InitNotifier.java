/*
 * Sends the VideoEngine listener status 0, progress 0 and the message "init".
 */
package com.evvitix.android.ui.love.heartwrod.audio;

class InitNotifier implements Runnable {
    final VideoEngine owner;

    InitNotifier(VideoEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onProgress(0, 0, "init");
    }
}
