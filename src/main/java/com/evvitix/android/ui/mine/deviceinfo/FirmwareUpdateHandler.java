/*
 * Drives the upgrade screen from messages on the main looper. The normal path is msgStart, which
 * starts the upgrader, then msgFinished, which pauses it and forwards msgSuccess. Success shows
 * the completion layout, sets RESULT_OK, posts a firmware-success event and starts the countdown,
 * whose ticks arrive as msgCountdown. msgFailed replaces the progress view with the failure text
 * and the retry and cancel controls.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.EventType;
import com.evvitix.android.utils.BluetoothEventDispatcher;

class FirmwareUpdateHandler extends Handler  {
    final FirmwareUpdateActivity activity;

    FirmwareUpdateHandler (FirmwareUpdateActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }


    @Override
    @SuppressLint("DefaultLocale")
    public void handleMessage(Message msg) {
        if (msg.what == activity.msgCountdown) {
            // FirmwareCountdownTask lowers the count right after sending, so ticks show 2, 1 and 0
            // one second apart, and the tick at 0 leaves the screen.
            if (activity.countdown <= 0) {
                activity.onBackPressed();
            }
            // The handler already runs on the main thread, so runOnUiThread runs this at once.
            activity.runOnUiThread(() -> {
                TextView tv = activity.findViewById(R.id.txt_countdown);
                tv.setVisibility(View.VISIBLE);
                tv.setText(activity.getString(R.string.update_countdown, String.format("%d", activity.countdown)));
            });
        } else if (msg.what == activity.msgSuccess) {
            activity.setResult(Activity.RESULT_OK);
            activity.runOnUiThread(() -> {
                activity.findViewById(R.id.update_complete_layout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.update_complete_layout).invalidate();
            });

            // 通知固件升级成功，并开始倒计时
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_FIRMWARE_UPDATE_SUCCESS);
            activity.uiHandler.post(activity.countdownTask);
        } else if (msg.what == activity.msgFailed) { // 失败
            // After a failure, cancel leaves without confirmation.
            activity.cancellable = false;
            activity.progressView.setProgress(-1.0f);
            activity.progressView.setVisibility(View.GONE);
            activity.statusText.setText(R.string.update_abort);
            activity.findViewById(R.id.txt_tips_1).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.txt_tips_1)).setText(R.string.txt_equipmentUpdata_2);
            activity.findViewById(R.id.btn_retry).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.device_update_cancel_layout).setVisibility(View.VISIBLE);
        } else if (msg.what == activity.msgFinished) { // 完成更新
            LogUtils.a("=========升级完成，准备重启");
            // Requires upgrader to be set; here msgFinished is sent only by UpgradeCallback, which
            // is handed to the upgrader.
            activity.upgrader.pause();
            activity.uiHandler.sendEmptyMessage(activity.msgSuccess);
        }  else if (msg.what == activity.msgStart) { // 开始
            activity.upgrader.start();
        }
    }
}
