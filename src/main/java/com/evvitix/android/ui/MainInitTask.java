/*
 * When run, hides the activity's progress indicator by calling dismissProgress.
 */
package com.evvitix.android.ui;

class MainInitTask implements Runnable {
    @Override
    public void run() {
        activity.dismissProgress();
    }

    MainInitTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    final MainActivity activity;
}
