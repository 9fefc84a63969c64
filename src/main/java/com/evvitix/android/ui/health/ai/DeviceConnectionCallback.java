/*
 * Receives Bluetooth device events for AiFragment and sends them two ways: to the JewelryFragment
 * in the host whose device MAC address matches the event, and to process-wide state in MyApp
 * (wenDeviceModel and watchWithTemperatureDeviceModel) announced on the default EventBus. Fragment
 * routing happens only while the host has fragments and isShowing() is true, so events that arrive
 * while it is hidden update only the MyApp fields and events. Null checks let each MyApp field be
 * filled only while it is empty, and onDeviceDisconnected clears it when the disconnecting address
 * matches, so the next matching device can claim it.
 */
package com.evvitix.android.ui.health.ai;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import bluetooth.command.Command;
import bluetooth.command.LightCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.health.temperature.TemperatureSettingActivity;
import com.evvitix.android.utils.ProdBluetoothHelper;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class DeviceConnectionCallback extends EmptyDrmSessionListener {
        final AiFragment host;

        DeviceConnectionCallback(AiFragment host) {
            this.host = host;
        }

        @Override
        // 设备连接失败时
        public void onClientData(BleDeviceClient client, int status, String data, DeviceInfo info) {
            // Treated as a connection failure: finds the first JewelryFragment whose shown MAC
            // equals the device's and forwards the client and device to its onConnectFailed.
            LogUtils.d("rogue", "onConnectFailed");

            if (host.getFragments().size() > 0
                    && host.isShowing()) {
                for (int i = 0, size1 = host.getFragments().size(); i < size1; i++) {
                    Object baseFragment = host.getFragments().get(i);
                    Intrinsics.checkNotNullExpressionValue(baseFragment, "fragments[i]");
                    Fragment fragment = (Fragment) baseFragment;
                    if (fragment instanceof JewelryFragment) {
                        JewelryFragment jewelryFragment = (JewelryFragment) fragment;
                        String macAddress = jewelryFragment.getDeviceShowInfo().macAddress;
                        // A null info fails only once a JewelryFragment is reached in the loop;
                        // with no such fragment, a null is passed over.
                        if (info == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (Intrinsics.areEqual(macAddress, info.getMacAddress())) {
                            jewelryFragment.onConnectFailed(client, info);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void onDeviceFlag(DeviceInfo deviceInfo, Boolean flag) {
            super.onDeviceFlag(deviceInfo, flag);
            // Runs only for a true flag and only while no temperature watch is recorded, so the
            // first flagged device wins and later ones are ignored until onDeviceDisconnected
            // clears the field.
            if (flag == null || !flag || MyApp.watchWithTemperatureDeviceModel != null) {
                return;
            }
            MyApp.watchWithTemperatureDeviceModel = deviceInfo;
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_TEMP_WATCH_CONNECTED));
            LogUtils.d("rogue", "有体温手表连接上了");

            // Opens the temperature settings screen each time a watch is newly recorded, using the
            // host's context.
            TemperatureSettingActivity.Companion.start(host.getHostContext());

        }

        @Override
        // 设备连接成功时
        public void onClientDisconnected(BleDeviceClient deviceClient, DeviceInfo model) {
            Intrinsics.checkNotNullParameter(deviceClient, "deviceClient");
            Intrinsics.checkNotNullParameter(model, "model");

            // Requests the battery level from the client before any fragment routing, so the query
            // is sent even while the host is hidden.
            deviceClient.queryElectricity();
            if (host.getFragments().size() > 0
                    && host.isShowing()) {
                for (int i = 0, size1 = host.getFragments().size(); i < size1; i++) {
                    Object baseFragment = host.getFragments().get(i);
                    Intrinsics.checkNotNullExpressionValue(baseFragment, "fragments[i]");
                    Fragment fragment = (Fragment) baseFragment;
                    if (fragment instanceof JewelryFragment) {
                        JewelryFragment jewelryFragment = (JewelryFragment) fragment;
                        // Only the first fragment with the matching MAC receives updateConnection;
                        // the break stops the search there.
                        if (Intrinsics.areEqual(jewelryFragment.getDeviceShowInfo().macAddress, model.getMacAddress())) {
                            jewelryFragment.updateConnection(deviceClient);
                            break;
                        }
                    }

                }
            }
            LogUtils.d("rogue", "onConnectSuccess");
        }

        @Override
        // 设备断开连接时
        public void onDeviceDisconnected(DeviceInfo deviceInfo) {
            LogUtils.d("rogue", "onInterruptConnect");
            //血压连接失败
            if (MyApp.wenDeviceModel != null) {
                String macAddress = deviceInfo != null ? deviceInfo.getMacAddress() : null;
                DeviceInfo wenDeviceModel = MyApp.wenDeviceModel;
                Intrinsics.checkNotNullExpressionValue(wenDeviceModel, "MyApp.wenDeviceModel");
                if (Intrinsics.areEqual(macAddress, wenDeviceModel.getMacAddress())) {
                    MyApp.wenDeviceModel = null;
                    LogUtils.d("rogue", "手环断开了");
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CUFF_CONNECT_FAILED));
                }
            }
            //体温手表连接失败
            if (MyApp.watchWithTemperatureDeviceModel != null) {
                String macAddress = deviceInfo != null ? deviceInfo.getMacAddress() : null;
                DeviceInfo watchWithTemperatureDeviceModel = MyApp.watchWithTemperatureDeviceModel;
                Intrinsics.checkNotNullExpressionValue(watchWithTemperatureDeviceModel, "MyApp.watchWithTemperatureDeviceModel");
                if (Intrinsics.areEqual(macAddress, watchWithTemperatureDeviceModel.getMacAddress())) {
                    MyApp.watchWithTemperatureDeviceModel = null;
                    LogUtils.d("rogue", "体温手表断开了");
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED));
                }
            }
        }

        @Override
        // 设备电量变化时
        public void onDeviceValue(DeviceInfo device, int type) {
            Intrinsics.checkNotNullParameter(device, "device");
            LogUtils.d("rogue", "onElectricityChange " + type);

            // A null model means the device details are not known yet; DeviceRefreshRunnable is
            // posted to run after 2000 ms on a Handler bound to the calling thread's Looper.
            if (null == device.getModel()) {
                // 固件版本尚未获取到，稍后重试
                new Handler().postDelayed(new DeviceRefreshRunnable(this, device), (long) 2000);
            } else {
                // A Nordic W1 model is recorded as the cuff device only if none is recorded yet,
                // and CUFF_CONNECTED is posted only on that first recording.
                if (com.evvitix.android.utils.ProdBluetoothHelper.Companion.isNordicW1(device.getModel())) {
                    if (MyApp.wenDeviceModel == null) {
                        MyApp.wenDeviceModel = device;
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CUFF_CONNECTED));
                    }
                }

            }

            // The fragment update runs whether or not the model was known; the matching fragment
            // gets the type value through postPower and is marked connected.
            if (host.getFragments().size() > 0
                    && host.isShowing()) {
                for (int i = 0, size1 = host.getFragments().size(); i < size1; i++) {
                    Object baseFragment = host.getFragments().get(i);
                    Intrinsics.checkNotNullExpressionValue(baseFragment, "fragments[i]");
                    Fragment fragment = (Fragment) baseFragment;
                    if (fragment instanceof JewelryFragment) {
                        JewelryFragment jewelryFragment = (JewelryFragment) fragment;
                        if (Intrinsics.areEqual(jewelryFragment.getDeviceShowInfo().macAddress, device.getMacAddress())) {
                            jewelryFragment.postPower(type);
                            jewelryFragment.setConnectedFlag(true);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        // 获取到设备版本时
        public void onDeviceName(DeviceInfo deviceInfo, String version) {
            // Unlike the other loops, this one has no break, so every JewelryFragment with the
            // matching MAC gets the new version string.
            if (host.getFragments().size() > 0
                    && host.isShowing()) {
                for (int i = 0, size1 = host.getFragments().size(); i < size1; i++) {
                    Object baseFragment = host.getFragments().get(i);
                    Intrinsics.checkNotNullExpressionValue(baseFragment, "fragments[i]");
                    Fragment fragment = (Fragment) baseFragment;
                    if (fragment instanceof JewelryFragment) {
                        JewelryFragment jewelryFragment = (JewelryFragment) fragment;
                        String macAddress = jewelryFragment.getDeviceShowInfo().macAddress;
                        if (deviceInfo == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (Intrinsics.areEqual(macAddress, deviceInfo.getMacAddress())) {
                            jewelryFragment.getDeviceShowInfo().version = version;
                        }
                    }
                }
            }
            // A null version throws here, after the fragments have already been updated.
            if (version == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The three checks below are independent; a version that satisfies several of them
            // runs each matching branch.
            if (ProdBluetoothHelper.Companion.isNordicW1(version)) {
                if (MyApp.wenDeviceModel == null) {
                    MyApp.wenDeviceModel = deviceInfo;
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CUFF_CONNECTED));
                    LogUtils.d("rogue", "手环已连接");
                }
            }
            // For a W18 or W19 version while no temperature watch is recorded, sends
            // LightCommand.presetFirst through the manager's client for this device; a missing
            // manager or client skips the command.
            if (com.evvitix.android.utils.ProdBluetoothHelper.Companion.isNordicW18OrW19(version)) {
                if (MyApp.watchWithTemperatureDeviceModel == null) {
                    WenBluetoothManager bluetoothManager = host.getBluetoothManager();
                    BleDeviceClient bleDeviceClient = bluetoothManager != null ? bluetoothManager.getClient(deviceInfo) : null;
                    if (bleDeviceClient != null) {
                        bleDeviceClient.executeCommand(false, new Command[]{LightCommand.presetFirst});
                    }
                }
            }
            // NORDIC_CONNECTED is posted on every call whose version passes isNordic, with no
            // guard against duplicates.
            if (com.evvitix.android.utils.ProdBluetoothHelper.Companion.isNordic(version)) {
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_NORDIC_CONNECTED));
                LogUtils.d("rogue", "有nordic连接上了");
            }
        }
    }
