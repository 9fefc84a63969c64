/*
 * Bluetooth device listener for HeartRateFragment2. Both callbacks record the reporting device on
 * the fragment and then switch to the UI thread through the fragment's activity. Advertisements
 * post a runnable that does nothing. Wear-status readings are wrapped in HeartRateUpdateRunnable,
 * which updates the fragment's measurement state.
 */
package com.evvitix.android.ui.health.heartRate;

import android.app.Activity;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.WearStatus;
import app.bluetooth.util.AdvertiseData;

import com.evvitix.android.base.EmptyDrmSessionListener;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCallback extends EmptyDrmSessionListener {
    final HeartRateFragment2 fragment;

    DeviceCallback(HeartRateFragment2 heartRateFragment2) {
        this.fragment = heartRateFragment2;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo device, AdvertiseData advertiseData) {
        super.onDeviceAdvertise(device, advertiseData);
        // Each advertisement overwrites whatever device the fragment had stored.
        HeartRateFragment2.setDeviceModel(this.fragment, device);
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        activity.runOnUiThread(NoopRunnable.INSTANCE);
    }

    @Override
    public void onDeviceWearStatus(DeviceInfo device, WearStatus status) {
        super.onDeviceWearStatus(device, status);
        // A wear-status report sets the device only when none is stored yet, so an earlier
        // advertised device is kept.
        if (HeartRateFragment2.getDeviceModel(this.fragment) == null) {
            HeartRateFragment2.setDeviceModel(this.fragment, device);
        }
        Activity activity = this.fragment.getActivity();
        // A detached fragment has no activity, and this throws NullPointerException instead of
        // dropping the reading.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        activity.runOnUiThread(new HeartRateUpdateRunnable(this, status));
    }
}
