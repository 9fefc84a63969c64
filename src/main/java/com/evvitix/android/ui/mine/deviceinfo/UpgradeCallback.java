/*
 * Relays upgrader events to the upgrade screen: progress is applied on the UI thread, every state
 * change is reported as msgFailed, and success is reported as msgFinished, which the handler turns
 * into msgSuccess.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.bluetoothsdk.upgrade.UpgradeListener;

class UpgradeCallback implements UpgradeListener {
    final FirmwareUpdateActivity activity;

    UpgradeCallback (FirmwareUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(double progress) {
        activity.runOnUiThread(new ProgressUpdateTask(this,progress));
    }

    @Override
    public void onStateChanged(int state, String msg) {
        LogUtils.a("=========升级失败");
        activity.uiHandler.sendEmptyMessage(activity.msgFailed);
    }

    @Override
    public void onSuccess() {
        LogUtils.a("=========升级完成");
        activity.uiHandler.sendEmptyMessage(activity.msgFinished);

    }
}
