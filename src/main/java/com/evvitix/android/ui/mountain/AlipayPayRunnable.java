/*
 * Runs the Alipay SDK payment for one order string on a worker thread and sends the resulting map
 * to the pay choice activity's handler as message 1. The outcome is then handled on that handler's
 * thread.
 */
package com.evvitix.android.ui.mountain;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final PayResultCallback payResultCallback;
    final String payInfo;

    AlipayPayRunnable(PayResultCallback payResultCallback, String payInfo) {
        this.payResultCallback = payResultCallback;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // payV2 blocks until the SDK returns, so this must not run on the main thread.
        Map<String, String> result = new PayTask(this.payResultCallback.submitListener.payChoiceActivity).payV2(this.payInfo, true);
        Message msg = new Message();
        // Code 1 is the only message code PayResultHandler acts on.
        msg.what = 1;
        msg.obj = result;
        this.payResultCallback.submitListener.payChoiceActivity.mHandler.sendMessage(msg);
    }
}
