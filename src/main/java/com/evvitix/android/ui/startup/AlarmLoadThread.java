/*
 * Background thread that enqueues the alarm-list request and hands itself to AlarmDataCallback.
 * Because enqueue returns at once, the thread ends before the reply arrives.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.api.ApiRequests;

public final class AlarmLoadThread extends Thread {

    final LoginByWechatActivity activity;

    AlarmLoadThread(LoginByWechatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        ApiRequests.instance.getAlarmList().enqueue(new AlarmDataCallback(this));
    }
}
