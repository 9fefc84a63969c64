/*
 * Passes an exception to the VideoEngine listener as status -1 and progress 0, carrying the
 * exception's message.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

class ExceptionNotifier implements Runnable {
    final VideoEngine owner;
    final Exception exception;

    ExceptionNotifier(VideoEngine owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.listener.onProgress(-1, 0, exception.getMessage());
    }
}
