/*
 * Receives device-info callbacks and, when a StepRecord arrives, hands it to the fragment for
 * display on the UI thread.
 */
package com.evvitix.android.ui.health.temperature;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.StepRecord;

import com.evvitix.android.base.EmptyDrmSessionListener;

/**
 * 接收体温数据
 */
public final class TemperatureQueryCallback extends EmptyDrmSessionListener {
    final TemperatureFragment fragment;

    TemperatureQueryCallback(TemperatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo, StepRecord stepRecord) {
        super.onDeviceInfo(deviceInfo, stepRecord);
        if (stepRecord != null) {
            TemperatureFragment.setDataListener(this.fragment, stepRecord);
            // The record is stored on the fragment first because TemperatureUpdateTask reads it
            // back from there. Null records are ignored.
            this.fragment.getActivity().runOnUiThread(new TemperatureUpdateTask(this));
        }
    }
}
