/*
 * Turns the reply to an apply-game request into UI action, branching on the type fixed at
 * construction. With resultCode 0, type 2 returns to MainActivity and saves holder.bean, type 3
 * starts WechatPayTask with a PayBean, and type 0 starts AlipayPayTask with a String, each on a
 * new thread. With resultCode -1 it toasts resultMsg. API errors and network failures dismiss
 * loading and toast a message.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.ApplyGameBean
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.PayBean
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.GsonUtils
import retrofit2.Call

class ApplyGameCallback2 internal constructor(
    val holder: PayApplyClickListener,
    private val type: Int
) : BaseCallback<ApplyGameBean>() {
    override fun onSuccess(data: ApplyGameBean?) {
        super.onSuccess(data)
        // A null body returns before dismissLoading, so the loading indicator is left as it is.
        if (data == null) {
            return
        }
        holder.activity.dismissLoading()
        if (type == 2) { //无需支付,直接完成
            // Result codes other than 0 and -1 do nothing beyond dismissing loading.
            if (data.resultCode != null && data.resultCode == 0) {
                //这里要通过委托对象来结束和提示activity
                val intent =
                    Intent(holder.activity, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                holder.activity.startActivity(intent)
                // The result is set before finish so the calling activity receives RESULT_OK.
                holder.activity.setResult(Activity.RESULT_OK)
                AppDataCache.saveCreateBean(holder.activity.context, holder.bean)
                holder.activity.finish()
                holder.activity.showToastRes(R.string.form_start_success)
            } else if (data.resultCode != null && data.resultCode == -1) {
                holder.activity.showToastMessage(data.resultMsg)
            }
        } else if (type == 3) { //微信支付
            if (data.resultCode != null && data.resultCode == 0 && data.reserver2 != null) {
                // Serializing reserver2 and parsing the JSON back converts whatever value it holds
                // into a typed PayBean.
                val payBean = GsonUtils.fromJson(
                    GsonUtils.toJson(data.reserver2), PayBean::class.java
                )
                LogUtils.a("rogue", "payBean=" + GsonUtils.toJson(data.reserver2))

                val r: Runnable = WechatPayTask(this, payBean)
                Thread(r).start()
            } else if (data.resultCode != null && data.resultCode == -1) {
                holder.activity.showToastMessage(data.resultMsg)
            }
        } else if (type == 0) { //支付宝支付
            if (data.resultCode != null && data.resultCode == 0) {
                // The cast throws if reserver2 is null or not a String.
                val payInfo: String = data.reserver2 as String
                val r: Runnable = AlipayPayTask(this, payInfo)
                Thread(r).start()
            } else if (data.resultCode != null && data.resultCode == -1) {
                holder.activity.showToastMessage(data.resultMsg)
            }
        }
    }

    override fun onApiError(error: BaseBean<ApplyGameBean?>?) {
        super.onApiError(error)
        holder.activity.dismissLoading()
        // A null error or a missing rspInfo gives a null message.
        holder.activity.showToastMessage(error?.rspInfo?.resultDesc)
    }

    override fun onFailure(call: Call<BaseBean<ApplyGameBean?>?>, t: Throwable) {
        super.onFailure(call, t)
        holder.activity.dismissLoading()
        holder.activity.showToastMessage(t.message)
    }

}
