/*
 * Entry screen for logging in by phone number or by a third-party platform through the UMeng share
 * SDK. A phone number is checked for the chosen country code and sent to verifyPhone, with
 * LoginByWechatCallback handling the answer. A platform login calls fetchPlatformInfo with this
 * activity as the UMAuthListener, and onComplete maps the returned fields into a UserInfo for the
 * login request. countryCode is shared state: it is loaded in onCreate, replaced by the country
 * picker result and read by the companion accessors.
 */
package com.evvitix.android.ui.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.RelativeLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.SearchBarBinding
import com.evvitix.android.model.ThidLoginData
import com.evvitix.android.model.UserInfo
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.LogoutUtils
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.widget.custom.NoticeDialog
import com.evvitix.android.widget.custom.ProtocolDialog

class LoginByWechatActivity : AndiosBaseActivity<SearchBarBinding>(), UMAuthListener {
    /**
     * Read through getLoginTypeCode.
     */
    private val loginTypeCode = 1
    /**
     * Compared in onActivityResult to pick out the country picker result, and exposed through
     * getCountryRequestCode.
     */
    private val countryRequestCode = 12
    private val registerRequestCode = 13
    private val forgetRequestCode = 14
    /**
     * "+86" applies only until onCreate loads the stored code.
     */
    private var countryCode = "+86"

    override fun getLayoutId(): Int = R.layout.activity_login_by_wechat

    override fun initViews() {
        dataBinding.titleView.setOnClickListener(WechatCountryClickListener(this))
        dataBinding.progressHolder.setOnClickListener(WechatLoginClickListener(this))
        dataBinding.searchInput.setOnEditorActionListener(WechatEditorActionListener(this))

        /*self adaptive view position */
        val locale = AppDataCache.getLanguage(this)
        // One branch stacks hintView under titleView and centres it, removing the RIGHT_OF rule;
        // the other places it to the right of titleView.
        var params: RelativeLayout.LayoutParams
        if (!locale.contains("")) {
            params = dataBinding.hintView.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.RIGHT_OF)
            params.addRule(RelativeLayout.BELOW, R.id.title_view)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            params = dataBinding.hintView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.RIGHT_OF, R.id.title_view)
        }
        // Assigning the params back makes the view apply the changed rules.
        dataBinding.hintView.layoutParams = params
        // progressHolder starts enabled only when the phone field already has text.
        dataBinding.progressHolder.isEnabled = dataBinding.searchInput.text.isNotEmpty()
        dataBinding.searchInput.addTextChangedListener(LoginButtonWatcher(this))
        dataBinding.filterIcon.setOnClickListener(QqShareClickListener(this))

        dataBinding.actionIcon.setOnClickListener(WeixinShareClickListener(this))
        dataBinding.clearIcon.setOnClickListener(FacebookShareClickListener(this))
        dataBinding.sortIcon.setOnClickListener(TwitterShareClickListener(this))
        dataBinding.searchContainer.setOnClickListener(ProtocolLinkClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate; dataBinding is used only after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        val countryName = AppDataCache.getCountryName(this)
        // Reloading the stored code keeps the label and any later validation in step with the last
        // country picked.
        countryCode = AppDataCache.getCountryCode(this)
        dataBinding.titleView.text = countryName + " " + countryCode

        // mExitWindow is assigned only in this branch, so the lateinit field stays uninitialised
        // when notified is false.
        if (MyApp.mContext.notified) {
            mExitWindow = NoticeDialog(this)
            mExitWindow.setOnDismissListener(DismissResetFlagListener.instance)
            mExitWindow!!.show2()
        }
        // The privacy dialog is shown independently of the notice dialog, so both can appear.
        if (AppDataCache.shouldShowPrivacy(this)) {
            ProtocolDialog(this).show2()
        }

        dataBinding.actionContainer.setOnClickListener(WechatShareClickListener(this))
        dataBinding.filterContainer.setOnClickListener(LoginRegistClickListener(this))
    }

    lateinit var mExitWindow: NoticeDialog

    /**
     * Reached only through triggerSubmit; the phone is checked against the current countryCode
     * before any request is sent.
     */
    private fun submitPhoneNumber() {
        val phone = dataBinding.searchInput.text.toString()
        if (AppUtils.isValidPhone(countryCode, phone)) {
            showLoadingDialog()
            ApiRequests.instance.verifyPhone(countryCode, phone).enqueue(LoginByWechatCallback(this, phone))
        } else {
            showToast(getString(R.string.invalid_phone))
        }
    }

    /**
     * Returning to the foreground clears any loading dialog, including one left from a platform
     * login or a phone check.
     */
    override fun onResume() {
        super.onResume()
        dismissLoading()
    }

    /**
     * The result comes back through onComplete, onError or onCancel, because this activity is
     * passed as the listener.
     */
    fun loginWithPlatform(platform: SHARE_MEDIA) {
        LogoutUtils.fetchPlatformInfo(this, platform, this)
        showLoadingDialog()
    }

    fun exitWithAnimation() {
        // run() is called directly, so its body executes synchronously on the calling thread.
        AlarmLoadThread(this).run()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /* forward the result to the UMeng share SDK */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == countryRequestCode && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            // The !! calls throw if the picker returns RESULT_OK without extras or without
            // countryNumber.
            countryCode = extras!!.getString("countryNumber")!!
            val name = extras.getString("countryName")
            dataBinding.titleView.setText(name + " " + countryCode)
            // Saving both values lets onCreate restore them the next time the screen opens.
            AppDataCache.saveCountryCode(this, countryCode)
            AppDataCache.saveCountryName(this, name)
        }
    }

    override fun onStart(share_media: SHARE_MEDIA?) {}
    /**
     * The SDK's result map is copied into ThidLoginData by key; keys missing from the map leave
     * null fields.
     */
    override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
        dismissLoading()
        val data = ThidLoginData()
        data.PlatName = share_media.getName()
        data.userId = map["uid"]
        data.token = map["access_token"]
        data.headImage = map["iconurl"]
        data.Gender = map["gender"]
        data.UserName = map["name"]
        val userInfo = UserInfo()
        // The matched platform decides which id field gets the uid and the type code: WEIXIN gives
        // 2, QQ 1, FACEBOOK 3, TWITTER 4. For example, a QQ login sets qqNo to the uid and
        // platformType to 1. Any other platform leaves 0 and sets no id field.
        var platformType = 0
        if (SHARE_MEDIA.WEIXIN.getName().equals(data.PlatName, ignoreCase = true)) {
            userInfo.wxNo = data.userId
            platformType = 2
        } else if (SHARE_MEDIA.QQ.getName().equals(data.PlatName, ignoreCase = true)) {
            userInfo.qqNo = data.userId
            platformType = 1
        } else if (SHARE_MEDIA.FACEBOOK.getName().equals(data.PlatName, ignoreCase = true)) {
            userInfo.facebookNo = data.userId
            platformType = 3
        } else if (SHARE_MEDIA.TWITTER.getName().equals(data.PlatName, ignoreCase = true)) {
            userInfo.twitterNo = data.userId
            platformType = 4
        }
        userInfo.sex = if ("".equals(data.Gender, ignoreCase = true)
                || "".equals(data.Gender, ignoreCase = true)
                || "".equals(data.Gender, ignoreCase = true)) 1 else 2
        userInfo.headImage = data.headImage
        userInfo.token = data.token
        userInfo.nick = data.UserName
        userInfo.pushId = MyApp.mContext.pushId
        userInfo.setOpenid(map["openid"])
        userInfo.wxNick = map["name"]
        // Loading was dismissed at the top of this method and is shown again for the login
        // request; WechatLoginCallback gets the UserInfo and platformType.
        showLoadingDialog()
        ApiRequests.instance.login(userInfo).enqueue(WechatLoginCallback(this, userInfo, platformType))
    }

    /**
     * Errors and cancels only clear the loading dialog and start no request.
     */
    override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
        dismissLoading()
    }

    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
        dismissLoading()
    }

    companion object {
        @JvmStatic
        fun getCountryRequestCode(that: LoginByWechatActivity): Int {
            return that.countryRequestCode
        }

        @JvmStatic
        fun getCountryCode(that: LoginByWechatActivity): String {
            return that.countryCode
        }

        @JvmStatic
        fun getLoginTypeCode(that: LoginByWechatActivity): Int {
            return that.loginTypeCode
        }

        @JvmStatic
        fun triggerSubmit(that: LoginByWechatActivity) {
            that.submitPhoneNumber()
        }
    }
}
