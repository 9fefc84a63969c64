/*
 * Handles the energy response for ToolActivity. The body must be a Double; it is shown in labelOne
 * and cached as text, and failures go only to the base handler.
 */
package com.evvitix.android.ui.mountain

import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import com.evvitix.android.utils.AppDataCache
import retrofit2.Call

class EnergyCallback(private val activity: ToolActivity) : BaseCallback<Any>() {

    override fun onSuccess(bean: Any?) {
        super.onSuccess(bean)

        val energy = bean as Double
        // toInt truncates toward zero, so 12.9 is both shown and saved as "12".
        activity.dataBinding.labelOne.text = energy.toInt().toString()
        AppDataCache.saveEnergyNumber(activity.getActivity()!!, energy.toInt().toString())
    }

    override fun onFailure(call: Call<BaseBean<Any>>, t: Throwable) {
        super.onFailure(call, t)
    }
}
