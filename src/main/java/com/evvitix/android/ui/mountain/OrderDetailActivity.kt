/*
 * Shows one order's details. The record id arrives as an extra, two cards get rounded shadows, and
 * the detail request is sent with its result handled by OrderDetailCallback2.
 */
package com.evvitix.android.ui.mountain

import android.content.Context
import android.content.Intent
import app.widget.titlebar.TitleBarHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.AbstractOrderDetailBinding

class OrderDetailActivity: AndiosBaseActivity<AbstractOrderDetailBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initViews() {
        // This is read before anything else is set up, and a launch without the "record" extra
        // throws here.
        val record = intent.extras!!.get("record") as String
        val titleBar = TitleBarHelper(this)
        titleBar.setTitleRes(R.string.label_order_detail)

        dataBinding.rlLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 8, 0.4f)
        dataBinding.rlStatus.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 8, 0.4f)

        ApiRequests.instance.getOrderDetail(record).enqueue(OrderDetailCallback2(this))
    }

    companion object {
        /**
         * Builds the intent that initViews reads; record is the value later sent to
         * getOrderDetail.
         */
        fun start(context: Context, record: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }
}
