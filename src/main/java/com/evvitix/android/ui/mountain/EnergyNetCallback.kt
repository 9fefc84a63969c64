/*
 * Shows a numeric network result in MountainFragment: on success the Double payload is cast,
 * truncated to an integer, written into the count text with the energy label and cached as a
 * string, while the error and failure paths only log after the base class handling runs.
 */
package com.evvitix.android.ui.mountain

import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import com.evvitix.android.utils.AppDataCache
import retrofit2.Call

class EnergyNetCallback(private val fragment: MountainFragment) : BaseCallback<Any>() {
    override fun onApiError(bean: BaseBean<Any>?) {
        super.onApiError(bean)
        LogUtils.a("rogue123", "onFailure222")
    }

    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        val energy = data as Double
        LogUtils.a("rogue123", "energy net = $data")
        // toInt truncates toward zero, so a payload of 12.9 is shown and cached as 12.
        val energyNet = energy.toInt()
        fragment.dataBinding.countText.text = "$energyNet ${fragment.getString(R.string.energy)}"
        // The fragment must still be attached here, because activity is force-unwrapped before the
        // value is cached.
        AppDataCache.saveEnergyNumber(fragment.activity!!, energyNet.toString())
    }

    override fun onFailure(call: Call<BaseBean<Any>>, t: Throwable) {
        super.onFailure(call, t)
        LogUtils.a("rogue123", "onFailure1111")
    }

}
