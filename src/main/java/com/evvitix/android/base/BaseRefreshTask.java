/*
 * Runnable that, when run, makes a BaseActivity leave through exitWithTransition; it keeps the
 * activity and no other state.
 */
package com.evvitix.android.base;

/**
 * Leaves the screen once the keyboard, closed by the first back press, is gone.
 */
class BaseRefreshTask implements Runnable {
    final BaseActivity activity;

    BaseRefreshTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitWithTransition();
    }
}
