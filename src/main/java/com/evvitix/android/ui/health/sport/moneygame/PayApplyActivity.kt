/*
 * Payment screen for three flows: creating a game group, joining one or sponsoring one. The
 * companion start methods put a JSON bean, groupId with joinMoney, or groupId with sponsorNum into
 * the intent, and initViews picks the flow from whichever extras exist, records it in
 * MyApp.lastQuery and wires the pay button. On a 9000 result PayResultHandler calls
 * finishWechatFlow, which reads lastQuery to pick the ending and, for creation, saves pendingBean.
 * When the UMeng auth listener completes a WeChat authorization, it copies the ids into mUserInfo
 * and sends updateUser.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.widget.titlebar.TitleBarHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.RadioFormBinding
import com.evvitix.android.model.CreateGameBean
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.widget.custom.view.DialogApplyTeam
import com.evvitix.android.widget.custom.view.DialogBindWechat
import android.os.Handler

class PayApplyActivity : AndiosBaseActivity<RadioFormBinding>(), UMAuthListener {


    /**
     * This is the message what value that PayResultHandler accepts; messages with any other what
     * are ignored.
     */
    internal val payMessageCode = 1

    val mHandler: Handler = PayResultHandler(this)

    /**
     * Set in initViews; reading it earlier, including through getWxApi, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iwxapi: IWXAPI

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_apply
    }

    override fun initViews() {
        TitleBarHelper(this).setTitleRes(R.string.pay_apply)
        //注册微信支付，获取微信Api对象
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        binding.labelText.setOnClickListener(RadioPackClickListener(binding))
        binding.footerText.setOnClickListener(WechatRadioClickListener(binding))
        binding.titleText.setOnClickListener(AlipayRadioClickListener(binding))
        val bundle = intent.extras
        // The bean extra is checked first, so its intent counts as creation even if other keys are
        // present; with no matching extras the pay button gets no listener.
        if (bundle != null && bundle["bean"] != null) {
            val beanStr = bundle["bean"] as String
            val bean = GsonUtils.fromJson(beanStr, CreateGameBean::class.java)
            //微信绑定检查
            checkWechatBound()
            //点击发起比赛
            setupCreateButton(bean)
        } else if (bundle != null && bundle["groupId"] != null && bundle["joinMoney"] != null) {
            // groupId must be stored as an Int, as the start methods do, or the cast throws.
            val groupId = bundle["groupId"] as Int
            val joinMoney = bundle["joinMoney"]
            //微信绑定检查
            checkWechatBound()
            //点击参加比赛
            setupJoinButton(groupId, joinMoney)
        } else if (bundle != null && bundle["groupId"] != null && bundle["sponsorNum"] != null) {
            //点击跟团赞助
            val groupId = bundle["groupId"] as Int
            // sponsorNum arrives as a String and must parse as a whole number, for example "50"
            // shows "¥ 50" while "50.5" throws NumberFormatException. This flow skips the WeChat
            // binding check.
            val sponsorNum = Integer.parseInt(bundle["sponsorNum"].toString())
            findViewById<TextView>(R.id.moneyTv).text = "¥ $sponsorNum"
            setupSponsorButton(groupId, sponsorNum)
        }
        ApiRequests.getInstance().commitNoArg().enqueue(PackPriceCallback(this))
    }

    /**
     * 跟团赞助
     * @param groupId
     * @param sponsorNum
     */
    private fun setupSponsorButton(groupId: Int, sponsorNum: Int) {
        val nick = mUserInfo.nick
        val image = mUserInfo.headImage
        // lastQuery is a shared value set when the screen opens, not when paying; finishWechatFlow
        // reads it later.
        MyApp.lastQuery = "REQ_WECHAT_SPONSOR_GROUP"
        binding.valueText.setOnClickListener(PayWithProfileClickListener(this, sponsorNum, nick, groupId, image))
    }

    /**
     * 参加比赛
     * @param groupId
     * @param joinMoney
     */
    private fun setupJoinButton(groupId: Int, joinMoney: Any?) {
        MyApp.lastQuery = "REQ_WECHAT_JOIN_GROUP"
        findViewById<TextView>(R.id.moneyTv).text = "¥ $joinMoney"
        binding.valueText.setOnClickListener(PayClickListener(this, groupId))
    }

    /**
     * 发起比赛
     * @param bean
     */
    private fun setupCreateButton(bean: CreateGameBean) {
        MyApp.lastQuery = "REQ_WECHAT_CREATE_GROUP"
        // Creation appends .00, so joinMoney 20 shows "¥ 20.00", while joining shows joinMoney
        // just as it was passed.
        findViewById<TextView>(R.id.moneyTv).text = "¥ ${bean.joinMoney}.00"
        binding.valueText.setOnClickListener(PayApplyClickListener(this, bean))
    }

    internal fun checkWechatBound(): Boolean {
        // initViews ignores the returned flag, so an unbound user sees the bind dialog but the pay
        // button is still wired.
        val isBound = DialogApplyTeam.Companion().isPlatformBound(SHARE_MEDIA.WEIXIN.getName(), mContext)
        if (!isBound) {
            DialogBindWechat.Companion().show(mContext, WechatBindListener(this))
        }
        return isBound
    }

    internal fun finishWechatFlow() {
        // An unrecognised lastQuery returns early, leaving the activity open with no toast.
        when (MyApp.lastQuery) {
            "REQ_WECHAT_JOIN_GROUP",
            "REQ_WECHAT_SPONSOR_GROUP" -> setResult(Activity.RESULT_OK)
            "REQ_WECHAT_CREATE_GROUP" -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                // The bean must be saved before finish() below, because finish clears pendingBean.
                val bean = pendingBean
                if (bean != null) {
                    AppDataCache.saveCreateBean(mContext, bean)
                }
            }
            else -> return
        }
        finish()
        showToastRes(R.string.pay_success)
    }

    override fun finish() {
        super.finish()
        // Clearing the companion field here stops a later flow from saving an old creation bean.
        pendingBean = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the UMeng SDK can deliver the WeChat authorization to this
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart(media: SHARE_MEDIA?) {

    }

    override fun onCancel(media: SHARE_MEDIA?, action: Int) {
        showToastRes(R.string.no_installing_app)
        dismissLoading()
    }

    override fun onComplete(media: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>?) {
        // map must be non-null and hold uid, openid and name; a missing value makes its String
        // cast throw.
        mUserInfo.wxNo = map!!["uid"] as String
        mUserInfo.openId = map["openid"] as String
        mUserInfo.wxNick = map["name"] as String
        ApiRequests.getInstance().updateUser(mUserInfo).enqueue(UserInfoCallback(this))
    }

    override fun onError(media: SHARE_MEDIA?, action: Int, e: Throwable?) {
        showToastMessage(e?.message)
        dismissLoading()
    }

    override fun onRestart() {
        super.onRestart()
        // REFRESH_SPONSOR is a static flag on BountyDetailActivity; if it is set when the user
        // comes back to this screen, the screen closes with RESULT_OK.
        if (BountyDetailActivity.REFRESH_SPONSOR) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object Companion {

        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getPayMessageCode(activity: PayApplyActivity) = activity.payMessageCode

        @JvmStatic
        fun getUserInfo(activity: PayApplyActivity) = activity.mUserInfo

        @JvmStatic
        fun getWxApi(activity: PayApplyActivity) = activity.iwxapi

        @JvmStatic
        fun isWechatBound(activity: PayApplyActivity) = activity.checkWechatBound()

        /**
         * Shared by all instances; set only by startCreateGroup and cleared by finish.
         */
        var pendingBean: CreateGameBean? = null

        fun startCreateGroup(context: Activity, createBean: CreateGameBean) {
            pendingBean = createBean
            val intent = Intent(context, PayApplyActivity::class.java)
            intent.putExtra("bean", GsonUtils.toJson(createBean))
            // All three start methods use request code 1000, so the caller cannot tell the flows
            // apart by code.
            context.startActivityForResult(intent, 1000)
        }

        fun startJoinGroup(context: Activity, groupId: Int, joinMoney: String) {
            val intent = Intent(context, PayApplyActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("joinMoney", joinMoney)
            context.startActivityForResult(intent, 1000)
        }

        fun startSponsorGroup(context: Activity, groupId: Int, sponsorNum: String) {
            val intent = Intent(context, PayApplyActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("sponsorNum", sponsorNum)
            context.startActivityForResult(intent, 1000)
        }

    }
}
