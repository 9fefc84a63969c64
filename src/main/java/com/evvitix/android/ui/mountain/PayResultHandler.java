/*
 * Handles message 1, which AlipayPayRunnable posts after the SDK returns. It wraps the result map
 * in PayResult and acts on the status on this handler's thread.
 */
package com.evvitix.android.ui.mountain;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.R;
import com.evvitix.android.model.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
    final PayChoiceActivity payChoiceActivity;

    PayResultHandler(PayChoiceActivity payChoiceActivity) {
        this.payChoiceActivity = payChoiceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value get only the base handling.
        if (msg.what == 1) {
            PayResult payResult = new PayResult((Map) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            int resId;
            // "9000" is the only status that closes the pay screen. "6001" toasts pay_cancel,
            // "6002" toasts network_unavailable, and any other status, null included, toasts
            // pay_failed.
            if (TextUtils.equals(resultStatus, "9000")) {
                LogUtils.a("支付成功");
                this.payChoiceActivity.exitWithAnimation();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                LogUtils.a("用户中途取消");
                resId = R.string.pay_cancel;
                ToastUtil.toastShortMessage(this.payChoiceActivity.getString(resId));
            } else if (TextUtils.equals(resultStatus, "6002")) {
                LogUtils.a("网络连接出错");
                resId = R.string.network_unavailable;
                ToastUtil.toastShortMessage(this.payChoiceActivity.getString(resId));
            } else {
                LogUtils.a("支付失败");
                resId = R.string.pay_failed;
                ToastUtil.toastShortMessage(this.payChoiceActivity.getString(resId));
            }
        }
    }
}
