/*
 * Thread that sleeps TIMEOUT_MS, 15 seconds, and then calls the activity's dismissProgress.
 */
package com.evvitix.android.base;

/**
 * Closes a progress dialog that is still up after the request timeout, so a lost answer cannot
 * leave the screen blocked.
 */
class DismissProgressThread extends Thread {
    static final long TIMEOUT_MS = 15000;
    final BaseActivity activity;

    DismissProgressThread(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(TIMEOUT_MS);
        } catch (InterruptedException e) {
            // An interrupt during the wait ends the thread without touching the dialog.
            return;
        }
        // Called from this worker thread, not from the UI thread.
        activity.dismissProgress();
    }
}
