/*
 * Once-per-second tick loop for a HeartRateFragment2 measurement, driven through the fragment's
 * repeat handler. Each run reschedules itself 1000 ms later and increments the tick count. On the
 * first tick while measuring, it shows a hint toast. When the count reaches the fragment's post
 * delay, it triggers stop handling and resets the handler and counter. Setting the repeat handler
 * to null ends the loop, because run then does nothing.
 */
package com.evvitix.android.ui.health.heartRate;

import android.os.Handler;

import com.evvitix.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeartRateTimer implements Runnable {
    final HeartRateFragment2 fragment;

    HeartRateTimer(HeartRateFragment2 heartRateFragment2) {
        this.fragment = heartRateFragment2;
    }

    @Override
    public void run() {
        Handler repeatHandler = HeartRateFragment2.getRepeatHandler(this.fragment);
        if (repeatHandler != null) {
            Handler repeatHandler2 = HeartRateFragment2.getRepeatHandler(this.fragment);
            if (repeatHandler2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            repeatHandler2.postDelayed(this, 1000);
            HeartRateFragment2 heartRateFragment2 = this.fragment;
            HeartRateFragment2.setTickCount(heartRateFragment2, HeartRateFragment2.getTickCount(heartRateFragment2) + 1);
            // The toast text depends on whether sound is enabled, and it appears only once per run
            // of ticks.
            if (HeartRateFragment2.getTickCount(this.fragment) == 1 && HeartRateFragment2.isMeasuring(this.fragment)) {
                this.fragment.showLongToast(HeartRateFragment2.isSoundEnabled(this.fragment) ? R.string.noise_environment_hint : R.string.no_noise_environment_hint);
            }
            // Example: with a post delay of 30, ticks 1 to 29 only reschedule, and tick 30 stops.
            // removeCallbacksAndMessages is needed because this same run already posted the next
            // tick above.
            if (HeartRateFragment2.getTickCount(this.fragment) == HeartRateFragment2.getPostDelay(this.fragment)) {
                HeartRateFragment2.triggerHandleStop(this.fragment, HeartRateFragment2.isSoundEnabled(this.fragment), HeartRateFragment2.isMeasuring(this.fragment));
                repeatHandler2 = HeartRateFragment2.getRepeatHandler(this.fragment);
                if (repeatHandler2 != null) {
                    repeatHandler2.removeCallbacksAndMessages(null);
                }
                HeartRateFragment2.setRepeatHandler(this.fragment, null);
                HeartRateFragment2.setTickCount(this.fragment, 0);
            }
        }
    }
}
