/*
 * Reads payment results sent to PayApplyActivity's handler: status 9000 ends the payment flow
 * through finishWechatFlow, while 6001, 6002 and any other status show the cancel, network-error
 * or generic failure toast.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.model.PayResult

@SuppressLint("HandlerLeak")
class PayResultHandler(val activity: PayApplyActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // msg must not be null, and its obj must be a String-to-String map, since the cast is
        // unchecked.
        if (msg!!.what == activity.payMessageCode) {
            val payResult = PayResult(msg.obj as Map<String, String>)
            // The return value of getResult is not used; only resultStatus decides the outcome.
            payResult.getResult()
            val status = payResult.getResultStatus()
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(status, "9000")) {
                LogUtils.a("支付成功")
                activity.finishWechatFlow()
            } else {
                if (TextUtils.equals(status, "6001")) {
                    LogUtils.a("用户中途取消")
                    activity.showToastRes(R.string.cancel_pay)
                } else if (TextUtils.equals(status, "6002")) {
                    LogUtils.a("网络连接出错")
                    activity.showToastRes(R.string.network_error)
                } else {
                    LogUtils.a("支付失败")
                    activity.showToastRes(R.string.pay_failure)
                }
            }
        }
    }
}
