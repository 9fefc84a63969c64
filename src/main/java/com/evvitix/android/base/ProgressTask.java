/*
 * Thread that sleeps TIMEOUT_MS, 15 seconds, and then calls the fragment's dismissLoading; an
 * interrupt during the sleep ends it without dismissing.
 */
package com.evvitix.android.base;

/**
 * Closes the fragment's loading dialog if it is still up after the request timeout, so a lost
 * answer cannot leave the page blocked.
 */
class ProgressTask extends Thread {
    static final long TIMEOUT_MS = 15000;
    final BaseFragment fragment;

    ProgressTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(TIMEOUT_MS);
        } catch (InterruptedException e) {
            return;
        }
        // Called from this worker thread, not from the UI thread.
        fragment.dismissLoading();
    }
}
