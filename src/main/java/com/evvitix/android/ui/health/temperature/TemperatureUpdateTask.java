/*
 * Runs on the UI thread after TemperatureQueryCallback stores a StepRecord, and turns that record
 * into the displayed temperature. Loading is dismissed first on every run, whatever the reading.
 */
package com.evvitix.android.ui.health.temperature;

import app.bluetooth.device.StepRecord;

/**
 * 接收体温更新
 */
final class TemperatureUpdateTask implements Runnable {
    final TemperatureQueryCallback owner;

    TemperatureUpdateTask(TemperatureQueryCallback callback) {
        owner = callback;
    }

    @Override
    public final void run() {
        this.owner.fragment.dismissLoading();
        StepRecord current = TemperatureFragment.getDataListener(this.owner.fragment);
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "体温数值：" + (current != null ? Double.valueOf(current.getDistance()) : null)});
        // The record's getDistance value is used as the reading. A value above zero, for example
        // 36.8, becomes lastValue, is shown with the flag false, and is passed with the record's
        // timestamp to invokeRequestRate. Zero or below instead shows lastPostedRate with the flag
        // true, and nothing is requested.
        if (TemperatureFragment.getDataListener(this.owner.fragment).getDistance() > 0) {
            TemperatureFragment fragment = this.owner.fragment;
            StepRecord stepRecord = TemperatureFragment.getDataListener(fragment);
            if (stepRecord == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            TemperatureFragment.setLastValue(fragment, stepRecord.getDistance());
            TemperatureFragment.invokeShowRate(this.owner.fragment, TemperatureFragment.getLastValue(this.owner.fragment), false);
            TemperatureFragment fragment2 = this.owner.fragment;
            double lastValue = TemperatureFragment.getLastValue(fragment2);
            StepRecord stepRecord2 = TemperatureFragment.getDataListener(this.owner.fragment);
            if (stepRecord2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            TemperatureFragment.invokeRequestRate(fragment2, lastValue, stepRecord2.getTimestamp());
        } else {
            TemperatureFragment.invokeShowRate(this.owner.fragment, TemperatureFragment.getLastPostedRate(this.owner.fragment), true);
        }
        // The chart is reset on both paths.
        TemperatureFragment.invokeResetChart(this.owner.fragment);
    }
}
