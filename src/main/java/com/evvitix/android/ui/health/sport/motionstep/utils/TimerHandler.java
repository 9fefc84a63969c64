/*
 * Drives each step of its CountDownTimer under the timer's lock: finish, wait out a short
 * remainder, or tick and schedule the next step from the moment the tick began.
 */
package com.evvitix.android.ui.health.sport.motionstep.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TimerHandler extends Handler {
    final CountDownTimer owner;

    TimerHandler(CountDownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (this.owner) {
            final long millisLeft = this.owner.stopTimeMillis - SystemClock.elapsedRealtime();
            if (millisLeft <= 0L) {
                this.owner.onFinish();
            } else if (millisLeft < this.owner.countDownInterval) {
                // Less than one interval left means no tick, just a wait for the rest: 400 ms left
                // with a 1000 ms interval waits 400 ms, then finishes.
                this.sendMessageDelayed(this.obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                this.owner.onTick(millisLeft);
                // Example with interval 1000: an onTick taking 200 ms gives delay 800; one taking
                // 2300 ms gives -1300, which the loop raises to -300 and then 700.
                long delay;
                // skip past any intervals already used up while onTick ran
                for (delay = lastTickStart + this.owner.countDownInterval - SystemClock.elapsedRealtime(); delay < 0L; delay += this.owner.countDownInterval) {
                }

                if (!this.owner.cancelled) {
                    this.sendMessageDelayed(this.obtainMessage(1), delay);
                }
            }

        }
    }
}
