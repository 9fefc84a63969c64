/*
 * Bluetooth listener for the confirm-bind page that decides when the device is submitted. Each
 * advertisement from the bound device uses up one of remainingRetries and moves the progress bar.
 * Once the retries run out, or as soon as the reported version is a Nordic one, the page is marked
 * as waiting and submitDevice is called. For other versions it builds a StepCounterManager on the
 * activity's connection to check step support, with the activity's sessionListener passed in for
 * the result. The isWaiting flag keeps the device from being submitted twice.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Handler;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;
import app.step.StepCounterManager;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.server.manager.LogManager;
import com.evvitix.android.utils.ProdBluetoothHelper;

/**
 * 确认页面监听器
 *
 */
class ConnectCallback extends EmptyDrmSessionListener {

    final DeviceConfirmBindActivity activity;

    ConnectCallback(DeviceConfirmBindActivity activity) {
        this.activity = activity;
    }

    /**
     * 更新百分比（UI 线程）
     */
    private void updateProgress(int percent) {
        activity.runOnUiThread(new ProgressUpdater(this,
                percent));
    }

    /**
     * 判断是否是当前绑定的设备
     */
    private boolean isBoundDevice(DeviceInfo deivce) {
        // Returns false while the page has no device yet, so callbacks that arrive that early are
        // ignored.
        return activity.device != null && activity.device.getMacAddress()
                .equals(
                        deivce.getMacAddress());
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo sender, DeviceActions.ClickType ct) {
        LogUtils.a("onReceivedAction = " + sender
                .getSerialNumber() + " ，" +
                " ActionType = " + ct.toString());
        // Skips other devices, a submit that is already under way, or a stopped timer.
        if (!isBoundDevice(sender) || activity.isWaiting ||
                !activity.isTimerRunning)
            return; // 不是当前绑定
        if (activity.remainingRetries > 0) {
            activity.remainingRetries--;
            // With retryCount 3, the count goes 3→2→1→0 and gives 33, 66 and 100 percent; the next
            // advertisement, with 0 retries left, submits the device.
            updateProgress((int) ((activity.retryCount - activity
                    .remainingRetries) * 1.0 / activity
                    .retryCount * 100));
        } else {
            activity.isWaiting = true;
            updateProgress(100);
            activity.submitDevice();
        }
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo sender) {
        LogUtils.a("onInterruptConnect = " + sender.toString());
    }

    @Override
    public void onDeviceName(DeviceInfo device, String version) {
        super.onDeviceName(device, version);
        // Nordic firmware also marks the device as supporting sleep; the version string is stored
        // after either branch.
        activity.isSleepSupported = ProdBluetoothHelper.Companion.isNordic(version);
        LogManager.getInstance(MyApp.instance)
                .report(false, activity.device, "绑定的设备是否nordic=" + ProdBluetoothHelper.Companion.isNordic(version));

        if (ProdBluetoothHelper.Companion.isNordic(version)) {
            activity.onCheckResult(true);
            if (ProdBluetoothHelper.Companion.isNordic(version) ||
                    activity.isSingle) {
                activity.isWaiting = true;
                updateProgress(100);
                activity.submitDevice();
            }
        } else {
            activity.stepCounterManager = new StepCounterManager(
                    activity.connection,
                    new Handler(),
                    activity.sessionListener);
            activity.stepCounterManager.checkStepSupport();
        }
        activity.firmwareVersion = version;
    }
}
