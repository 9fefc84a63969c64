/*
 * Adapter for the Bluetooth ManagerListener. Every callback has an empty body, so a subclass
 * overrides only the device, client and adapter events it needs and inherits no-ops for the rest.
 */
package com.evvitix.android.base;

import app.bluetooth.action.DeviceActions;
import app.bluetooth.device.AlarmModel;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.util.AdvertiseData;

import java.util.List;
import java.util.UUID;

/**
 * Bluetooth manager listener that ignores every event; subclasses override what they need.
 */
public class EmptyDrmSessionListener implements ManagerListener {

    /**
     * Returns false for every characteristic change; a subclass that handles these overrides it
     * and returns its own answer.
     */
    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        return false;
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceRssi(DeviceInfo deviceInfo, int rssi) {
    }

    /**
     * Two overloads share this name, one for AdvertiseData and one for a click type; overriding
     * one does not cover the other.
     */
    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, AdvertiseData data) {
    }

    /**
     * The click-type overload; it is empty like the rest.
     */
    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType type) {
    }

    @Override
    public void onDeviceWearStatus(DeviceInfo deviceInfo, WearStatus status) {
    }

    @Override
    public void onDeviceAlarm(DeviceInfo deviceInfo, AlarmModel status) {
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo, StepRecord stepRecord) {
    }

    @Override
    public void onDeviceFlag(DeviceInfo deviceInfo, Boolean bool) {
    }

    @Override
    public void onDeviceText(DeviceInfo deviceInfo, String text) {
    }

    @Override
    public void onDeviceItems(DeviceInfo deviceInfo, List<SleepDay> items) {
    }

    @Override
    public void onDeviceCharacteristics(DeviceInfo deviceInfo, DeviceActions.ClickType[] characteristics) {
    }

    @Override
    public void onDeviceValue(DeviceInfo deviceInfo, int value) {
    }

    @Override
    public void onDeviceName(DeviceInfo deviceInfo, String name) {
    }

    @Override
    public void onDeviceServices(DeviceInfo deviceInfo, List<SleepCounterModel> services) {
    }

    @Override
    public void onDeviceAttribute(DeviceInfo deviceInfo, int attribute) {
    }

    @Override
    public void onDeviceEvent(DeviceInfo deviceInfo, int eventCode) {
    }

    /**
     * Client events carry both the BleDeviceClient and the device; onClientData also gets an event
     * code and name.
     */
    @Override
    public void onClientData(BleDeviceClient client, int eventCode, String eventName, DeviceInfo deviceInfo) {
    }

    @Override
    public void onClientConnected(BleDeviceClient client, DeviceInfo deviceInfo) {
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
    }

    /**
     * The adapter state arrives as a bare int, with no device attached.
     */
    @Override
    public void onAdapterStateChanged(int state) {
    }
}
