/*
 * Handles the reply to a game application the same way as ApplyGameCallback, but for a
 * PayWithProfileClickListener owner, and it starts the AlipayPayCallRunnable and
 * WechatPayCallRunnable variants. actionType 0 passes reserver2 on as the Alipay order string, 3
 * builds a PayBean for WeChat when resultCode is 0, and 2 finishes the owner's activity with
 * RESULT_OK on code 0. Result codes other than 0 and -1 are ignored, and errors surface only as
 * toasts.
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
 * 申请赛事回调
 */
class JoinGameCallback(val owner: PayWithProfileClickListener, val actionType: Int) : BaseCallback<ApplyGameBean>() {

    override fun onSuccess(applyGameBean: ApplyGameBean?) {
        super.onSuccess(applyGameBean)
        if (applyGameBean != null) {
            when (actionType) {
                0 -> {
                    // reserver2 is used as the Alipay order string whatever resultCode says, and
                    // the cast needs it to be a String.
                    var payInfo = applyGameBean.reserver2 as String
                    val alipayRunnable = AlipayPayCallRunnable(this, payInfo)
                    // The runnable runs on its own thread and reports back through this callback.
                    Thread(alipayRunnable).start()
                }
                2 -> {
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
                        // Round-trips reserver2 through JSON to map the untyped payload onto
                        // PayBean fields.
                        val payBean = GsonUtils.fromJson(GsonUtils.toJson(applyGameBean.reserver2), PayBean::class.java)
                        LogUtils.a("rogue", "payBean=" + GsonUtils.toJson(applyGameBean.reserver2))
                        var wechatPayRunnable = WechatPayCallRunnable(this, payBean)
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
