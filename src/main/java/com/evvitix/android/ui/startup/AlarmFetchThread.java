/*
 * Runs on a background thread and enqueues the alarm-list request, whose response reaches the
 * activity through an AlarmListCallback holding this thread.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.api.ApiRequests;

public final class AlarmFetchThread extends Thread {
    final LoginOrRegistActivity activity;

    AlarmFetchThread(LoginOrRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This thread was built with no Runnable, so Thread.run does nothing and only the enqueue
        // below does work.
        super.run();

        ApiRequests.instance.getAlarmList().enqueue(new AlarmListCallback(this));
    }
}
