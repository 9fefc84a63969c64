/*
 * Handles the server's reply to a phone check started from LoginByWechatActivity. On success it
 * hides the loading indicator and opens either the login screen or the registration screen for the
 * same phone; on failure it shows the error text.
 */
package com.evvitix.android.ui.startup

import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import retrofit2.Call

class LoginByWechatCallback(private val activity: LoginByWechatActivity,
                            private val phone: String) : BaseCallback<Any?>() {

    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        activity.dismissLoading()

        // The reply is cast to Double and truncated, so 1.0 becomes 1. Only a match with the
        // activity's login type code leads to login; any other value leads to registration.
        if ((data as Double).toInt() == LoginByWechatActivity.getLoginTypeCode(activity)) {
            LoginActivity.start(activity, phone, LoginByWechatActivity.getCountryCode(activity))
        } else {
            RegisterForgetActivity.start(activity, true, phone, LoginByWechatActivity.getCountryCode(activity))
        }
    }

    override fun onFailure(call: Call<BaseBean<Any?>>, t: Throwable) {
        super.onFailure(call, t)
        activity.showToast(t.message)
    }
}
