/*
 * Runnable for a worker thread: it sleeps for delay milliseconds and then posts finish to the UI
 * thread, since finish must run there.
 */
package com.evvitix.android.base;

/**
 * Closes the screen after a delay, on a worker thread, so a screen just started can show first.
 */
class BackgroundTask implements Runnable {
    final BaseActivity activity;
    final long delay;

    BackgroundTask(BaseActivity activity, long delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(activity::finish);
    }
}
