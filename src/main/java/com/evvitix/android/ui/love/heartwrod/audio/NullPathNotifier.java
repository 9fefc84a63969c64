/*
 * Reports to the VideoEngine listener status -1, progress 0 and the message "path is null".
 */
package com.evvitix.android.ui.love.heartwrod.audio;

class NullPathNotifier implements Runnable {
    final VideoEngine owner;

    NullPathNotifier(VideoEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onProgress(-1, 0, "path is null");
    }
}
