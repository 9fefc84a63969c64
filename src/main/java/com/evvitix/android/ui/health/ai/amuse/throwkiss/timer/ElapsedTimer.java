/*
 * Adds up wall-clock time across start and pause runs and reports whole elapsed seconds to the
 * listener every 50 ms while running. A startTime of zero means the timer is not running. Each
 * pause closes the open run into an Interval. The no-argument Handler binds to the constructing
 * thread's looper, so ticks arrive on that thread.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.timer;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ElapsedTimer implements Runnable {
    private int interval = 50;
    private List<Interval> intervals = new ArrayList<>();
    private Listener listener;
    private Handler handler = new Handler();
    private long startTime;

    public interface Listener {
        void onTick(int elapsed);
    }

    /**
     * Sums the closed intervals plus any open run. For example, runs of 1500 and 2700 ms plus 900
     * ms still running give 5100 ms, reported as 5 because division truncates.
     */
    private void updateElapsed() {
        long elapsed = 0;
        for (Interval interval : intervals)
            elapsed += interval.getEnd() - interval.getStart();

        if (startTime > 0) elapsed += System.currentTimeMillis() - startTime;

        if (listener != null) listener.onTick((int) (elapsed / 1000));
    }

    public void pause() {
        handler.removeCallbacks(this);
        // If the timer is already paused, the pending tick is still cancelled but no second
        // interval is recorded.
        if (startTime == 0) return;

        intervals.add(new Interval(startTime, System.currentTimeMillis()));
        startTime = 0;

        updateElapsed();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        handler.removeCallbacks(this);
        startTime = 0;

        intervals.clear();

        updateElapsed();
    }

    public void start() {
        // A start while already running is ignored, so the open run keeps its original start time.
        if (startTime > 0) return;
        startTime = System.currentTimeMillis();

        handler.postDelayed(this, interval);
    }

    @Override
    public void run() {
        updateElapsed();

        // Reposting makes the tick loop endless until pause or reset removes this callback.
        handler.postDelayed(this, interval);
    }
}
