/*
 * Counts down to a stop time on elapsedRealtime, calling onTick once per interval and onFinish at
 * the end; start posts the first message and TimerHandler schedules the rest under this timer's
 * lock.
 */
package com.evvitix.android.ui.health.sport.motionstep.utils;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountDownTimer {
    private final long millisInFuture;
    final long countDownInterval;
    long stopTimeMillis;
    boolean cancelled = false;
    /**
     * Bound to the creating thread's Looper, where all callbacks then run.
     */
    private Handler handler = new TimerHandler(this);

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final void cancel() {
        this.handler.removeMessages(1);
        this.cancelled = true;
    }

    public final synchronized CountDownTimer start() {
        // A zero or negative duration calls onFinish at once, synchronously, with no tick.
        if (this.millisInFuture <= 0L) {
            this.onFinish();
            return this;
        } else {
            this.stopTimeMillis = SystemClock.elapsedRealtime() + this.millisInFuture;
            this.handler.sendMessage(this.handler.obtainMessage(1));
            this.cancelled = false;
            return this;
        }
    }
}
