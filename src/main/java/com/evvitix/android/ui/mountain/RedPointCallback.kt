/*
 * Shows or hides the fragment's closeImage from a numeric flag in the response.
 */
package com.evvitix.android.ui.mountain

import android.view.View
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import retrofit2.Call

/**
 * 小红点回调
 */
class RedPointCallback internal constructor(private val fragment: MountainFragment) : BaseCallback<Any>() {

    override fun onSuccess(t: Any?) {
        super.onSuccess(t)
        // The cast expects a Double: 1.0 gives 1 and shows the image, 0.0 hides it, and a null or
        // non-numeric body throws.
        if ((t as Double).toInt() == 1) {
            MountainFragment.getDataBinding(fragment).closeImage.visibility = View.VISIBLE
        } else {
            MountainFragment.getDataBinding(fragment).closeImage.visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<BaseBean<Any>>, t: Throwable) {
        super.onFailure(call, t)
    }

}
