/*
 * Handles the reply to a phone check. If the returned number equals the activity's login type, the
 * phone is sent to the password screen; any other value opens RegisterForgetActivity. Failed calls
 * and replies with an error result code show a service-unavailable toast.
 */
package com.evvitix.android.ui.startup

import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import retrofit2.Call
import retrofit2.Response

class LoginOrRegistCallback internal constructor(private val activity: LoginOrRegistActivity, private val phone: String) :
    BaseCallback<Any>(){
    override fun onSuccess(t: Any?) {
        super.onSuccess(t)
        activity.dismissLoading()
        // The payload is cast to Double and truncated to Int before the comparison, so a
        // non-numeric payload throws here.
        if((t as Double).toInt() == LoginOrRegistActivity.getLoginTypeOf(activity)){
            LoginActivity.start(activity, phone, LoginOrRegistActivity.getCountryCodeOf(activity))
        }else{
            RegisterForgetActivity.start(activity, true, phone, LoginOrRegistActivity.getCountryCodeOf(activity))
        }

    }

    override fun onFailure(call: Call<BaseBean<Any>>, t: Throwable) {
        super.onFailure(call, t)
        activity.showToast(activity.getString(R.string.service_not_avaliable))
    }

    override fun onResponse(call: Call<BaseBean<Any>>, response: Response<BaseBean<Any>>) {
        super.onResponse(call, response)
        val bean = response.body()
        // A reply with a body, response info and result code 0 returns silently; a missing body,
        // missing info or non-zero code shows the toast.
        if(!(bean == null || bean.getRspInfo() == null || bean.getRspInfo().getResultCode() != 0)){
            return
        }else{
            activity.showToast(activity.getString(R.string.service_not_avaliable))
        }
    }

}
