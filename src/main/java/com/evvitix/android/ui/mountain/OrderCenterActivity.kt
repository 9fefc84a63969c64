/*
 * Confirms an order before payment. The screen is opened with an order number and styles its three
 * cards. It registers with the WeChat API and loads the address list through OrderAddressCallback;
 * taps on amountLayout go to AddressClickListener and taps on label2 go to
 * RemarkSubmitClickListener. submitPayment and requestOrder post the order through their
 * callbacks, and openPayResult hands over to WXPayEntryActivity. A paySuccess flag in the
 * companion, shared by all instances, decides whether onDestroy reports the order number.
 */
package com.evvitix.android.ui.mountain

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.widget.titlebar.TitleBarHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.EditFormBinding
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.CheckRecvAddrBean
import com.evvitix.android.wxapi.WXPayEntryActivity
import retrofit2.Callback

class OrderCenterActivity : AndiosBaseActivity<EditFormBinding>() {

    /** True when the order still has money to pay, so confirming goes to the pay choice. */
    @JvmField var paid = false
    /**
     * Starts as null and is passed as is to confirmOrder by submitPayment.
     */
    @JvmField var addressId: String? = null
    @JvmField var orderNumber: String = ""
    internal lateinit var iwxapi: IWXAPI
    @JvmField var totalMoney: String? = null
    @JvmField var remark: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_order_center
    }

    override fun initViews() {
        val titleBar = TitleBarHelper(this)
        titleBar.setTitleRes(R.string.title_confirm_order)

        // Radius 12dp, shadow elevation 8 and shadow alpha 0.4, the same values
        // OrderDetailActivity uses.
        dataBinding.amountLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 8, 0.4f)
        dataBinding.badgeLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 8, 0.4f)
        dataBinding.inputLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 8, 0.4f)

        // start always puts this extra; a launch without it throws here because of the !! and the
        // cast.
        orderNumber = intent.extras!!.get("orderNumber") as String

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")

        // The address list loads asynchronously, and onActivityResult runs it again after the
        // address editor returns.
        loadAddresses()
        exitWithAnimation()

        dataBinding.label2.setOnClickListener(RemarkSubmitClickListener(this))
    }

    fun requestOrder(orderNumber: String, addressId: Int, remark: String) {
        ApiRequests.instance.payOrder(-1, orderNumber, addressId, remark).enqueue(OrderCenterPayCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110 is the request code RecvAddrActivity.start uses, so the list reloads when that
        // screen returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            loadAddresses()
        }
    }

    /////////////////////////////////////////////////////////////
    // customize methods
    /////////////////////////////////////////////////////////////
    private fun exitWithAnimation() {
        dataBinding.amountLayout.setOnClickListener(AddressClickListener(this))
    }

    private fun loadAddresses() {
        ApiRequests.instance.getAddressList().enqueue(OrderAddressCallback(this) as Callback<BaseBean<List<CheckRecvAddrBean>>>)
    }

    fun openPayResult() {
        val intent = Intent(context, WXPayEntryActivity::class.java)
        startActivity(intent)
        // finish follows startActivity, so going back from the result screen skips this one, and
        // onDestroy still checks the paySuccess flag.
        finish()
    }

    fun submitPayment() {
        ApiRequests.instance.confirmOrder(orderNumber, addressId).enqueue(OrderDetailCallback(this))
    }

    companion object OrderNavigator {

        /**
         * Because it lives in the companion, one value is shared by every instance and outlives
         * each activity; setRefreshFlag is its only writer here.
         */
        private var paySuccess: Boolean = false

        /** Static field for Java callers: OrderCenterActivity.companion. */
        @JvmField val companion: OrderNavigator = this

        @JvmStatic
        fun start(context: Context, orderNumber: String) {
            val intent = Intent(context, OrderCenterActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            context.startActivity(intent)
        }

        @JvmStatic
        fun setRefreshFlag(paySuccess: Boolean) {
            this.paySuccess = paySuccess
        }

        @JvmStatic
        fun startPayChoice(context: Context, orderNumber: String, addressId: Int, remark: String, totalMoney: String) {
            val intent = Intent(context, PayChoiceActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra("addressId", addressId)
            intent.putExtra("remark", remark)
            intent.putExtra("totalMoney", totalMoney)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // 未支付成功时提交订单号
        if (!paySuccess) {
            ApiRequests.instance.submitRecordText(orderNumber).enqueue(CancelOrderCallback())
        }
        super.onDestroy()
    }
}
