/*
 * Lets the user enter a phone number under a selected country code, asks the server whether that
 * number is known, and then opens either LoginActivity or RegisterForgetActivity in register mode.
 * The country comes from SettingsCountryActivity through onActivityResult and is kept in
 * AppDataCache, so onCreate restores it on the next launch. The activity is also the
 * UMAuthListener for third-party authorization: authorize shows a progress dialog, and onComplete
 * turns the platform's data into a UserInfo that is sent to the login API and handled by
 * LoginCallback. Helpers in the package reach private state and sendVerificationCode through the
 * companion accessors.
 */
package com.evvitix.android.ui.startup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evvitix.android.R
import com.evvitix.android.ui.mine.settings.SettingsCountryActivity
import com.evvitix.android.ui.webview.WebViewActivity
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.AbstractEditSearchBinding
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.ThidLoginData
import com.evvitix.android.model.UserInfo
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.LogoutUtils
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.widget.custom.NoticeDialog
import java.util.Timer
import java.util.TimerTask

/**
 * 登录界面activity
 */
class LoginOrRegistActivity : AndiosBaseActivity<AbstractEditSearchBinding>(), UMAuthListener {

    /**
     * Value of the verify-phone reply that means the number should go to the login screen. Any
     * other value goes to registration. onComplete declares its own local loginType, which hides
     * this field there.
     */
    private val loginType = 1

    lateinit var mExitWindow: NoticeDialog
    /**
     * Placeholder until onCreate loads the cached code. It is replaced again whenever a country is
     * picked.
     */
    private var countryCode = "+86"//默认
    /**
     * Request code for the country picker. onActivityResult acts only on results with this code
     * and RESULT_OK.
     */
    private val countryRequestCode = 12
    private val phoneRequestCode = 13
    private val verifyRequestCode = 14
    override fun getLayoutId(): Int = R.layout.activity_login_or_regist

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {

        dataBinding.titleView.setOnClickListener { startActivityForResult(Intent(this@LoginOrRegistActivity, SettingsCountryActivity::class.java), countryRequestCode) }
        dataBinding.contentFrame.setOnClickListener { sendVerificationCode() }

        dataBinding.inputEdit.setFocusable(true)
        dataBinding.inputEdit.setFocusableInTouchMode(true)
        dataBinding.inputEdit.requestFocus()
        // The keyboard is requested 500 ms later, on a Timer thread, after focus was set above, so
        // the field already has focus when showSoftInput runs.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val inputManager = dataBinding.inputEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(dataBinding.inputEdit, 0)
            }
        }, 500)
        dataBinding.inputEdit.setOnEditorActionListener(LoginEditorActionListener2(this@LoginOrRegistActivity))

        val language: String = AppDataCache.getLanguage(this)
        val params: RelativeLayout.LayoutParams

        // One branch moves the subtitle below password_field and centres it. The other places the
        // subtitle to the right of password_field.
        if (!language.contains("")) {
            params = dataBinding.subtitleView.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.RIGHT_OF)
            params.addRule(RelativeLayout.BELOW, R.id.password_field)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            params = dataBinding.subtitleView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.RIGHT_OF, R.id.password_field)
        }

        dataBinding.subtitleView.layoutParams = params
        // Initial state of the send-code trigger: an empty field leaves it disabled.
        dataBinding.contentFrame.setEnabled(dataBinding.inputEdit.text.length > 0)
        dataBinding.inputEdit.addTextChangedListener(LoginTextWatcher2(this@LoginOrRegistActivity))
        dataBinding.backIcon.setOnClickListener { finish() }
        // Goes straight to LoginActivity, passing the typed phone and the current country code as
        // extras.
        dataBinding.searchIcon.setOnClickListener {
            val intent: Intent = Intent()
            intent.setClass(MyApp.mContext.getApplicationContext(), LoginActivity::class.java)
            intent.action = "ActionMainFromLogin"
            intent.putExtra("phone", dataBinding.inputEdit.text.toString())
            intent.putExtra("countryCode", countryCode)
            startActivity(intent)
        }

        dataBinding.iconView.setOnClickListener {
            // The app-wide flag is set before the QQ authorization starts, so it is already true
            // when the auth callbacks arrive.
            MyApp.mContext.isLoginAuth = true
            authorize(SHARE_MEDIA.QQ)
        }

        dataBinding.closeIcon.setOnClickListener {
            com.blankj.utilcode.util.AppUtils.exitApp()
        }
        // Opens the bundled protocol page from the app's assets in WebViewActivity.
        dataBinding.rootLayout.setOnClickListener {
            val intent: Intent = Intent(this@LoginOrRegistActivity, WebViewActivity::class.java)
            intent.putExtra("protocol", 1)
            intent.putExtra("cust_url", "file:///android_asset/app/Protocol.html")
            this@LoginOrRegistActivity.startActivity(intent)
        }
    }

    /**
     *  点击获取验证码
     */
    private fun sendVerificationCode() {
        val phone: String = dataBinding.inputEdit.text.toString()
        // An invalid number only shows a toast and sends no request. For a valid number, a reply
        // of 1.0 opens LoginActivity, and a reply such as 2.0 opens RegisterForgetActivity with
        // isRegister true.
        if (AppUtils.isValidPhone(countryCode, phone)) {
            showProgressDialog(R.string.loading)
            ApiRequests.getInstance().verifyPhone(countryCode, phone).enqueue(object : BaseCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    dismissLoading()

                    if ((data as Double).toInt() == loginType) {
                        LoginActivity.start(this@LoginOrRegistActivity, phone, countryCode)
                    } else {
                        RegisterForgetActivity.start(this@LoginOrRegistActivity, true, phone, countryCode)
                    }
                }

                override fun onFailure(call: retrofit2.Call<BaseBean<Any?>>, t: Throwable) {
                    super.onFailure(call, t)
                    showToast(t.message)
                }
            })
        } else {
            showToast(getString(R.string.enter_right_phone_code))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)

        val countryName = AppDataCache.getCountryName(this)
        // Replaces the "+86" default with the saved code, so the title and later requests use the
        // same prefix.
        countryCode = AppDataCache.getCountryCode(this)
        dataBinding.titleView.text = "$countryName $countryCode"

        // The notice dialog is shown only when the app-wide notified flag is set.
        if (MyApp.mContext.notified) {
            mExitWindow = NoticeDialog(this)
            mExitWindow.setOnClickListener2(ExitDialogClickListener)
            mExitWindow.show2()
        }
    }

    /**
     * 第三方登录相关信息
     */
    override fun onStart(platform: SHARE_MEDIA?) {
    }

    @SuppressLint("CheckResult")
    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
        dismissLoading()

        // Copies the fields from the share SDK's result map by key. A key that is absent leaves
        // the matching field null.
        val thidLoginData: ThidLoginData = ThidLoginData()
        thidLoginData.PlatName = platform.getName()
        thidLoginData.userId = data["uid"]
        thidLoginData.token = data["access_token"]
        thidLoginData.headImage = data["iconurl"]
        thidLoginData.Gender = data["gender"]
        thidLoginData.UserName = data["name"]

        val bean: UserInfo = UserInfo()
        var loginType: Int = 0
        // Platform names are compared ignoring case. WeChat maps to 2, QQ to 1, Facebook to 3 and
        // Twitter to 4. Any other platform keeps 0 and sets no platform id on the bean.
        if (SHARE_MEDIA.WEIXIN.getName().equals(thidLoginData.PlatName, true)) {
            loginType = 2
            bean.wxNo = thidLoginData.userId
        } else if (SHARE_MEDIA.QQ.getName().equals(thidLoginData.PlatName, true)) {
            loginType = 1
            bean.qqNo = thidLoginData.userId
        } else if (SHARE_MEDIA.FACEBOOK.getName().equals(thidLoginData.PlatName, true)) {
            loginType = 3
            bean.facebookNo = thidLoginData.userId
        } else if (SHARE_MEDIA.TWITTER.getName().equals(thidLoginData.PlatName, true)) {
            loginType = 4
            bean.twitterNo = thidLoginData.userId
        }

        if ("".equals(thidLoginData.Gender, true) || "".equals(thidLoginData.Gender, true) || "".equals(thidLoginData.Gender, true)) {
            bean.sex = 1
        } else {
            bean.sex = 2
        }
        bean.headImage = thidLoginData.headImage

        bean.token = thidLoginData.token
        bean.nick = thidLoginData.UserName

        // The push id is sent with the login so the server can link this device to the account.
        bean.pushId = MyApp.mContext.pushId

        showProgressDialog(R.string.loading)
        // LoginCallback receives both the platform type and the bean it was built from.
        ApiRequests.getInstance().login(bean).enqueue(LoginCallback(this, loginType, bean))
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        dismissLoading()
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        dismissLoading()
    }

    /**
     * 第三方平台授权
     */
    fun authorize(platform: SHARE_MEDIA) {
        // Results arrive later in onComplete, onError or onCancel. Each of these dismisses the
        // progress dialog shown here.
        LogoutUtils.fetchPlatformInfo(this, platform, this)
        showProgressDialog(R.string.loading)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == countryRequestCode && resultCode == Activity.RESULT_OK) {
            val bundle = data?.extras

            // The picker is expected to return both extras. A missing bundle or countryNumber
            // throws here.
            countryCode = bundle!!.getString("countryNumber")!!
            val countryName = bundle.getString("countryName")
            dataBinding.titleView.text = "$countryName $countryCode"
            // The picked country is saved so that onCreate shows it again on the next launch.
            AppDataCache.saveCountryCode(this@LoginOrRegistActivity, countryCode)
            AppDataCache.saveCountryName(this@LoginOrRegistActivity, countryName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any progress dialog still showing when the user returns to this screen, for
        // example after leaving the third-party authorization.
        dismissLoading()
    }

    fun exitWithAnimation() {
        AlarmFetchThread(this@LoginOrRegistActivity).run()
    }

    /**
     * Static accessors let other classes in the package call sendVerificationCode and read private
     * fields of a given instance.
     */
    companion object {
        @JvmStatic
        fun sendVerificationCodeOf(activity: LoginOrRegistActivity) = activity.sendVerificationCode()

        @JvmStatic
        fun getLoginTypeOf(activity: LoginOrRegistActivity): Int = activity.loginType

        @JvmStatic
        fun getCountryCodeOf(activity: LoginOrRegistActivity): String = activity.countryCode

        @JvmStatic
        fun getCountryRequestCode(activity: LoginOrRegistActivity): Int = activity.countryRequestCode

        fun start(context: Context) {
            val intent = Intent(context, LoginOrRegistActivity::class.java)
            context.startActivity(intent)
        }
    }
}
