/*
 * Handles the lover-list response for MyPartnerActivity by building a QrCodeAdapter from the
 * returned ScanLoverModel and placing it in the activity's horizontal recycler view. A
 * PageIndicator is attached to that list and also given to the shared layout manager's scroll
 * lock. The title and subtitle texts then get reject and confirm listeners that hold the same
 * model, and a null body leaves the screen untouched.
 */
package com.evvitix.android.ui.mine.settings

import android.app.Activity
import android.view.View
import com.evvitix.android.R
import com.evvitix.android.adapter.QrCodeAdapter
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.ScanLoverModel
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.widget.NewLinearLayoutManager
import com.evvitix.android.widget.indicator.PageIndicator

/**
 * 请求列表回调
 */
class LoverListCallback internal constructor(val activity: MyPartnerActivity, val layoutManager: NewLinearLayoutManager) : BaseCallback<ScanLoverModel>() {

    override fun onSuccess(t: ScanLoverModel?) {
        super.onSuccess(t)
        if (t != null) {
            val adapter = QrCodeAdapter(activity.context as Activity,
                MyPartnerActivity.getUserInfo(activity),
                BindLoverCallback(this),
                t)
            activity.dataBinding.recyclerView.adapter = adapter
            val pageIndicator = PageIndicator()
            // The layout manager is the same instance MyPartnerActivity installed, so the
            // indicator is linked to it before the indicator is attached to the list.
            layoutManager.setScrollLock(pageIndicator)
            pageIndicator.setScale(1f)
            pageIndicator.attachTo(activity.dataBinding.recyclerView)
            pageIndicator.setOnStepSelectedListener(NoOpSelectListener.instance)
            // Reads the activity's mUserInfo through the companion accessor, because the field is
            // not reachable from here directly.
            if (!AppUtils.isChinaUser(MyPartnerActivity.getUserInfo(activity))) {
                val shareLayout = activity.findViewById<View>(R.id.share_ly)
                shareLayout.visibility = View.GONE
            }
            activity.dataBinding.subtitleText.setOnClickListener(ScanLoverConfirmClickListener(this, t))
            activity.dataBinding.titleText.setOnClickListener(ScanLoverRejectClickListener(this, t))
        }
    }
}
