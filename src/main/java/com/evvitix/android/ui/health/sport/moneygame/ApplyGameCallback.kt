/*
 * Turns the server reply to a game application into the next payment step for the activity of a
 * PayClickListener. The actionType given at construction picks the branch: 0 hands an order string
 * to AlipayPayRunnable, 3 converts reserver2 into a PayBean for WechatPayRunnable, and 2 closes
 * the activity with RESULT_OK when resultCode is 0. Each payment runnable runs on a new thread and
 * gets this callback as its owner. API errors and transport failures only show a toast with the
 * server description or the exception message.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.app.Activity
import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.ApplyGameBean
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.PayBean
import com.evvitix.android.utils.GsonUtils
import com.blankj.utilcode.util.LogUtils
import retrofit2.Call

/**
 * owner supplies the activity that gets toasts and results; an actionType other than 0, 2 or 3
 * makes onSuccess do nothing.
 */
class ApplyGameCallback(val owner: PayClickListener, val actionType: Int) : BaseCallback<ApplyGameBean>() {


    override fun onSuccess(applyGameBean: ApplyGameBean?) {
        super.onSuccess(applyGameBean)
        if (applyGameBean != null) {
            when (actionType) {
                0 -> {
                    // For Alipay, reserver2 must already be a String order string; any other value
                    // shows the server message instead, and resultCode is not checked first.
                    if (applyGameBean.reserver2 is String) {
                        var payInfo = applyGameBean.reserver2 as String
                        val alipayRunnable = AlipayPayRunnable(this, payInfo)
                        Thread(alipayRunnable).start()
                    } else {
                        owner.activity.showToastMessage(applyGameBean.resultMsg)
                    }
                }
                2 -> {
                    // resultCode 0 finishes with RESULT_OK and -1 shows resultMsg; any other code,
                    // or a null one, leaves the screen as it is with no message.
                    if (applyGameBean.resultCode != null && applyGameBean.resultCode.toInt() == 0) {
                        owner.activity.setResult(Activity.RESULT_OK)
                        owner.activity.finish()
                        owner.activity.showToastRes(R.string.pay_success)
                    } else if (applyGameBean.resultCode != null && applyGameBean.resultCode.toInt() == -1) {
                        owner.activity.showToastMessage(applyGameBean.resultMsg)
                    }
                }
                3 -> {
                    if (applyGameBean.resultCode != null && applyGameBean.resultCode.toInt() == 0 && applyGameBean.reserver2 != null) {
                        // reserver2 holds an untyped value, so it is serialized back to JSON and
                        // parsed as a PayBean to get typed fields.
                        val payBean = GsonUtils.fromJson(GsonUtils.toJson(applyGameBean.reserver2), PayBean::class.java)
                        LogUtils.a("rogue", "payBean=" + GsonUtils.toJson(applyGameBean.reserver2))
                        var wechatPayRunnable = WechatPayRunnable(this, payBean)
                        Thread(wechatPayRunnable).start()
                    } else if (applyGameBean.resultCode != null && applyGameBean.resultCode.toInt() == -1) {
                        owner.activity.showToastMessage(applyGameBean.resultMsg)
                    }
                }
                else -> return
            }
        }
    }

    override fun onApiError(bean: BaseBean<ApplyGameBean>?) {
        super.onApiError(bean)
        owner.activity.showToastMessage(bean?.getRspInfo()?.resultDesc)
    }

    override fun onFailure(call: Call<BaseBean<ApplyGameBean>>, t: Throwable) {
        super.onFailure(call, t)
        owner.activity.showToastMessage(t.message)
    }
}
