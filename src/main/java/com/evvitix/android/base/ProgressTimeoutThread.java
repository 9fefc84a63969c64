/*
 * Thread that sleeps TIMEOUT_MS, 60 seconds, and then calls the activity's dismissLoading; an
 * interrupt during the sleep ends it without dismissing.
 */
package com.evvitix.android.base;

/**
 * Closes the wait dialog (long operations such as uploads) if it is still up after a minute.
 */
class ProgressTimeoutThread extends Thread {
    static final long TIMEOUT_MS = 60000;
    final AndiosBaseActivity<?> activity;

    ProgressTimeoutThread(AndiosBaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(TIMEOUT_MS);
        } catch (InterruptedException e) {
            return;
        }
        // Called from this worker thread, not from the UI thread.
        activity.dismissLoading();
    }
}
