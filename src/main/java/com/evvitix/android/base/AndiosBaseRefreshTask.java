/*
 * Runnable that, when run, makes an AndiosBaseActivity leave through finishSlideOut; it keeps the
 * activity and no other state.
 */
package com.evvitix.android.base;

/**
 * Leaves the screen once the keyboard, closed by the first back press, is gone.
 */
class AndiosBaseRefreshTask implements Runnable {
    final AndiosBaseActivity<?> activity;

    AndiosBaseRefreshTask(AndiosBaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishSlideOut();
    }
}
