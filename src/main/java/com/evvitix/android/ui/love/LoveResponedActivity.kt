package com.evvitix.android.ui.love

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.databinding.StatsSummaryBinding
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit
import com.evvitix.android.model.UserInfo
import com.evvitix.android.utils.AppDataCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoveResponedActivity : AndiosBaseActivity<StatsSummaryBinding>() {
    companion object {
        private var foreground = false

        /**
         * Both extras are read unconditionally with non-null casts in initViews, so every launch
         * must supply them.
         */
        fun createIntent(context: Context, body: String, sweetId: String): Intent {
            val intent = Intent(context, LoveResponedActivity::class.java)
            intent.putExtra("body", body)
            intent.putExtra("sweetId", sweetId)
            return intent
        }

        /**
         * foreground is shared by all instances. The first instance's onDestroy clears it even
         * when a newer instance is still shown.
         */
        fun isActive(): Boolean {
            return foreground
        }
    }

    private lateinit var mLoveInfoBean: UserInfo
    private var isBuying = false
    private var hasProducts = false
    private var sweetId: String? = null

    override fun getLayoutId(): Int = 2131493039

    override fun initViews() {
        EventBus.getDefault().register(this)
        foreground = true
        setupImmersiveLayout()
        mLoveInfoBean = AppDataCache.getUserLovers(context).loversUserInfo
        var s: String? = intent.getExtras()!!.get("body") as String
        val sweetId = intent.getExtras()!!.get("sweetId") as String
        findViewById<TextView>(R.id.sweetTv).text = s.toString()
        val products = AppDataCache.getUserProdList(context)
        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            finish()
        }
        // With no products, the screen shows the buy prompt. Otherwise it loads the latest status
        // for this sweet.
        if (null == products || products.size == 0) {
            findViewById<TextView>(R.id.buyTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.stateTv).text = "${getString(2131756332)} 【${mLoveInfoBean.nick}】"
        } else {
            ApiRequests.instance.getLastSweetInfo(sweetId).subscribe(object : ApiCallback<SweetInfoQueryResBean?>() {
                override fun onSuccess(it: SweetInfoQueryResBean?) {
                    // Results with no data leave the screen in its initial state: the close button
                    // only finishes, and the time row stays hidden.
                    if (it == null || it.dataList == null || it!!.dataList!!.size == 0) return

                    var resBeans = it!!.dataList
                    // Throws if the response has data but hasProducts is null.
                    hasProducts = it!!.hasProducts!!
                    var bean: SweetInfoQueryResBean.DataListBean = resBeans!!.get(0);
                    bean?.let {
                        // Replaces the earlier close handler, so closing now opens the sweet
                        // detail page first.
                        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
                            val h5WebView = H5Url.getH5Url(H5Url.PATH_SWEET_DETAIL)
                            h5WebView.path += sweetId
                            UiRouteUtils.openWebView(h5WebView.getPath(), h5WebView.getTitleBar(), true, true)
                            finish()
                        }
                        findViewById<TextView>(R.id.stateTv).text = "${getString(R.string.sweet_received)}${
                            when (bean?.status) {
                                SweetInfoQueryResBean.SWEET_STATUS_NULL -> LoveConfig.instance.sweetState0
                                SweetInfoQueryResBean.SWEET_STATUS_NOTIFY -> LoveConfig.instance.sweetState1
                                SweetInfoQueryResBean.SWEET_STATUS_RESPONSE -> LoveConfig.instance.sweetState2
                                SweetInfoQueryResBean.SWEET_STATUS_UPDATE -> LoveConfig.instance.sweetState3
                                else -> ""
                            }
                        }"
                        // substring(2) drops the first two characters of the formatted time and
                        // throws if the string is shorter than that.
                        val timeText = LovesFragment.getLovesChatTimeStr(it.time, this@LoveResponedActivity).substring(2)
                        val timeTv = findViewById<TextView>(R.id.timeTv)
                        timeTv.visibility = View.VISIBLE
                        timeTv.text = timeText
                        findViewById<LinearLayout>(R.id.arrowLl).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.stateLl).setOnClickListener {
                            val h5WebView = H5Url.getH5Url(H5Url.PATH_SWEET_DETAIL)
                            h5WebView.path += sweetId
                            UiRouteUtils.openWebView(h5WebView.getPath(), h5WebView.getTitleBar(), true, true)
                            finish()
                        }
                    }
                }
            })
        }
        findViewById<TextView>(R.id.buyTv).setOnClickListener {
            UiRouteUtils.openMarketPage(hasProducts)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        foreground = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        LogUtils.a("LoveResponedActivity.kt onEventMainThread")
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback)
    }

    private val bluetoothCallback: IBluetoothCallback = object : BaseBluetoothCallback() {
        override fun onReceive(value: CharArray, state: Int) {
            when (state) {
                // States 4 and 5 both need a 'T' at index 1. The character at index 2 picks the
                // running ('1') or immersion ('2') message, and the state picks which drawables
                // are shown.
                4 -> if ('T' == value[1]) {
                    if ('1' == value[2]) {
                        loadDialogInfo(getString(R.string.app_lover_response_loading_running), R.drawable.love_button_run_pressed, R.drawable.love_button_run_normal, value as CharArray)
                    } else if ('2' == value[2]) {
                        loadDialogInfo(getString(R.string.app_lover_response_loading_immersion), R.drawable.love_button_run_normal, R.drawable.love_button_run_pressed, value as CharArray)
                    }
                }
                5 -> if ('T' == value[1]) {
                    if ('1' == value[2]) {
                        loadDialogInfo(getString(R.string.app_lover_response_loading_running), R.drawable.love_button_run_pressed, R.drawable.love_button_run_pressed, value as CharArray)
                    } else if ('2' == value[2]) {
                        loadDialogInfo(getString(R.string.app_lover_response_loading_immersion), R.drawable.love_button_run_pressed, R.drawable.love_button_run_pressed, value as CharArray)
                    }
                }
            }
        }
    }
}
