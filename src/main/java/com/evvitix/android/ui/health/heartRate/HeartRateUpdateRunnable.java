/*
 * Applies one wear-status reading from DeviceCallback to HeartRateFragment2 on the UI thread.
 * Readings in the Calculating or Ready state are recorded as samples and mark measurement as
 * active. Arithmetic_Closed or Not_wearing readings stop measurement and redisplay the current
 * rate. Any other state, or a null reading, does nothing beyond logging and first-sample
 * initialization.
 */
package com.evvitix.android.ui.health.heartRate;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

final class HeartRateUpdateRunnable implements Runnable {
    final DeviceCallback host;
    final app.bluetooth.device.WearStatus reading;

    HeartRateUpdateRunnable(DeviceCallback deviceCallback, app.bluetooth.device.WearStatus reading) {
        this.host = deviceCallback;
        this.reading = reading;
    }

    @Override
    public final void run() {
        LogUtils.d(new Object[]{"rogue", "\u5fc3\u7387\u6570\u503c\uff1a" + (this.reading != null ? Integer.valueOf(this.reading.getValue()) : null)});
        // The first reading after sampleCount is reset to 0 sets plot scale 1 and sampleCount 1,
        // whatever the reading's state.
        if (HeartRateFragment2.getSampleCount(this.host.fragment) == 0) {
            HeartRateFragment2.setPlotScale(this.host.fragment, 1.0d);
            HeartRateFragment2.setSampleCount(this.host.fragment, 1);
        }
        if ((this.reading != null ? this.reading.getState() : null) != app.bluetooth.device.WearMode.Calculating
                && (this.reading != null ? this.reading.getState() : null) != app.bluetooth.device.WearMode.Ready) {
            if ((this.reading != null ? this.reading.getState() : null) != app.bluetooth.device.WearMode.Arithmetic_Closed
                    && (this.reading != null ? this.reading.getState() : null) != app.bluetooth.device.WearMode.Not_wearing) {
                return;
            }
            // Stop path: the repeat handler is switched off, elapsed frames are set to 100, and
            // the last stored current rate is shown again.
            HeartRateFragment2.triggerRepeatHandler(this.host.fragment, false);
            HeartRateFragment2.setElapsedFrames(this.host.fragment, 100);
            HeartRateFragment2 heartRateFragment2 = this.host.fragment;
            HeartRateFragment2.triggerShowRate(heartRateFragment2, HeartRateFragment2.getCurrentRate(heartRateFragment2), HeartRateFragment2.isMeasuring(this.host.fragment));
            return;
        }
        // Cannot be null here, because a null reading has a null state and already returned at the
        // state checks above.
        Integer value = this.reading != null ? Integer.valueOf(this.reading.getValue()) : null;
        if (value == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The sample is recorded before currentRate is updated, so triggerRecordSample still sees
        // the previous rate in the fragment.
        HeartRateFragment2.triggerRecordSample(this.host.fragment, value.intValue());
        HeartRateFragment2.setElapsedFrames(this.host.fragment, 270);
        HeartRateFragment2.setPlotScale(this.host.fragment, 0.0d);
        HeartRateFragment2.setCurrentRate(this.host.fragment, this.reading.getValue());
        HeartRateFragment2.triggerRepeatHandler(this.host.fragment, true);
    }
}
