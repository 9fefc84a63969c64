/*
 * One-shot TimerTask driven by SleepFragment's timer. When it fires on the timer thread, it posts
 * SleepButtonRunnable to the UI thread and then cancels the fragment's timer so nothing further
 * runs.
 */
package com.evvitix.android.ui.health.sleep;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    final SleepFragment fragment;

    CountdownTask(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getActivity returns null once the fragment is detached; the UI post is then skipped, but
        // the timer is still cancelled.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SleepButtonRunnable(this));
        }

        // The task only runs once; the timer is cancelled afterwards
        if (SleepFragment.getTimer(this.fragment) != null) {
            Timer timer = SleepFragment.getTimer(this.fragment);
            if (timer != null) {
                timer.cancel();
            }
        }

    }
}
