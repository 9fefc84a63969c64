/*
 * When run, starts the async request for the latest sweet info. Its callback reaches the activity
 * through this task's activity field.
 */
package com.evvitix.android.ui;

import com.evvitix.android.api.ApiRequests;

class SweetInfoTask implements Runnable {
    SweetInfoTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        ApiRequests.instance.getLastSweetInfoNow().enqueue(new SweetInfoCallback(this));
    }

    final MainActivity activity;
}
