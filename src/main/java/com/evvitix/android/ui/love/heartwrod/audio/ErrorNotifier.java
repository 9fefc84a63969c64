/*
 * Reports a failure to the VideoEngine listener as status -1 and progress 0, with the exception's
 * message.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

class ErrorNotifier implements Runnable {
    final VideoEngine owner;
    final Exception exception;

    ErrorNotifier(VideoEngine owner, final Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.listener.onProgress(-1, 0, exception.getMessage());
    }
}
