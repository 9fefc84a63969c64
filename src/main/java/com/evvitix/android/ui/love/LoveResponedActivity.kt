/*
 * Shows a received sweet word and lets the user answer it. createIntent packs the message body and
 * the sweet id. initViews displays the body, and then either asks the server for the sweet's last
 * state through LoveResponedInfoCallback or, when the cached product list is empty, shows the buy
 * prompt with the nick from mUserLovers. Device events arrive over EventBus on the main thread and
 * go to LoveResponedDeviceListener. Extracted listeners read and change sweetId, hasProducts and
 * isBuying through the companion accessors.
 */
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
        /**
         * Set in initViews and cleared in onDestroy, so isShowing reports true while paused as
         * well. The flag is shared by all instances, so destroying one clears it even while
         * another is alive.
         */
        private var foreground = false

        fun createIntent(context: Context, body: String, sweetId: String): Intent {
            val intent = Intent(context, LoveResponedActivity::class.java)
            intent.putExtra("body", body)
            intent.putExtra("sweetId", sweetId)
            return intent
        }

        fun isShowing(): Boolean {
            return foreground
        }

        // Reached by the screen's extracted listeners and callbacks (same package, Java).
        @JvmStatic fun getSweetId(a: LoveResponedActivity) = a.sweetId
        @JvmStatic fun setSweetId(a: LoveResponedActivity, value: String?) { a.sweetId = value }
        @JvmStatic fun hasProducts(a: LoveResponedActivity) = a.hasProducts
        @JvmStatic fun setHasProducts(a: LoveResponedActivity, value: Boolean) { a.hasProducts = value }
        @JvmStatic fun isBuying(a: LoveResponedActivity) = a.isBuying
        @JvmStatic fun setBuying(a: LoveResponedActivity, value: Boolean) { a.isBuying = value }
        @JvmStatic fun getLoveInfo(a: LoveResponedActivity): UserInfo = a.mLoveInfoBean
    }

    private lateinit var mLoveInfoBean: UserInfo
    private var isBuying = false
    private var hasProducts = false
    /** The address of the ring that may answer (the first one that reports a click). */
    private var sweetId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_responed_sweet

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun initViews() {
        EventBus.getDefault().register(this)
        foreground = true
        setupImmersiveLayout()
        mLoveInfoBean = AppDataCache.getUserLovers(context).loversUserInfo
        // createIntent sets both extras. Without them the !! or the String casts throw.
        var body: String? = intent.getExtras()!!.get("body") as String
        val sweetInfoId = intent.getExtras()!!.get("sweetId") as String
        findViewById<TextView>(R.id.sweetTv).text = body.toString()
        val products = AppDataCache.getUserProdList(context)
        findViewById<ImageView>(R.id.closeImg).setOnClickListener(LoveResponedBackListener(this))
        // With no ring, the screen shows the buy prompt. Otherwise it loads the sweet word's state;
        // a click on the ring (LoveResponedDeviceListener) answers it.
        if (null == products || products.size == 0) {
            findViewById<TextView>(R.id.buyTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.stateTv).text = "${getString(R.string.love_respond_no_ring)} 【${mLoveInfoBean.nick}】"
        } else {
            // The request runs only when the product list is non-empty. The buy listener is still
            // attached below in both cases, although buyTv is made visible only in the no-product
            // branch.
            ApiRequests.instance.getLastSweetInfo(sweetInfoId).enqueue(LoveResponedInfoCallback(this))
        }
        findViewById<TextView>(R.id.buyTv).setOnClickListener(ShopsLoadClickListener(this))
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

    /**
     * A property initializer runs at construction, before initViews registers with EventBus, so
     * the listener exists before the first event arrives.
     */
    private val bluetoothCallback = LoveResponedDeviceListener(this)
}
