package com.evvitix.android.ui.startup

import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import retrofit2.Call
import retrofit2.Response

class LoginOrRegistCallback internal constructor(private val mWRF: LoginOrRegistActivity, private val phone: String) :
    BaseCallback<Any>(){
    override fun onSuccess(any: Any?) {
        super.onSuccess(any)
        mWRF.dismissLoading()
        if((any as Double).toInt() == LoginOrRegistActivity.getLoginTypeOf(mWRF)){
            LoginActivity.start(mWRF, phone, LoginOrRegistActivity.getCountryCodeOf(mWRF))
        }else{
            RegisterForgetActivity.start(mWRF, true, phone, LoginOrRegistActivity.getCountryCodeOf(mWRF))
        }

    }

    override fun onFailure(call: Call<BaseBean<Any>>, t: Throwable) {
        super.onFailure(call, t)
        mWRF.showToast(mWRF.getString(R.string.service_not_avaliable))
    }

    override fun onResponse(call: Call<BaseBean<Any>>, response: Response<BaseBean<Any>>) {
        super.onResponse(call, response)
        val bean = response.body()
        if(!(bean == null || bean.getRspInfo() == null || bean.getRspInfo().getResultCode() != 0)){
            return
        }else{
            mWRF.showToast(mWRF.getString(R.string.service_not_avaliable))
        }
    }

}
