/*
 * Registers a new account, or resets a password, for a phone and country code passed in by start.
 * The "type" extra selects the mode. Requests go through LoginPresenterImpl, which answers through
 * the LoginView callbacks: showCodeVerified starts a 60-second resend countdown driven by
 * CountdownHandler; showUserInfo stores the credentials and opens MainActivity; showCodeSent
 * clears the cached login, reopens LoginByWechatActivity and posts a password-reset event on
 * EventBus. onDestroy removes pending countdown posts so the runnable stops after the activity is
 * gone.
 */
package com.evvitix.android.ui.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.base.MyApp
import com.evvitix.android.smell.contract.LoginView
import com.evvitix.android.databinding.ActivityFeedbackBinding
import com.evvitix.android.model.UserInfo
import com.evvitix.android.server.CountdownHandler
import com.evvitix.android.smell.presenter.LoginPresenterImpl
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.ToastHelper
import org.greenrobot.eventbus.EventBus
import app.widget.titlebar.TitleBarHelper

class RegisterForgetActivity : AndiosBaseActivity<ActivityFeedbackBinding>(), LoginView {
    var isRegister: Boolean = true
        private set
    var countryCode = ""
        private set
    var phone = ""
        private set
    /**
     * Seconds left before the code can be sent again. startCountdown resets it to 60.
     */
    var countdownSeconds = 60
    val mHandler = CountdownHandler(this)
    /**
     * Reposts itself every second while time remains. For example, 60 shows "59s", and so on down
     * to 1, which shows "0s". The next run finds 0, restores "60s" and re-enables the button,
     * about 61 seconds after the countdown starts.
     */
    private var countdownRunnable: Runnable = Runnable {
        if (countdownSeconds > 0) {
            countdownSeconds--
            mHandler.postDelayed(countdownRunnable, 1000L)
            dataBinding.counterText.text = "${countdownSeconds}s"
        } else {
            dataBinding.counterText.text = "60s"
            dataBinding.counterText.isEnabled = true
        }
    }


    lateinit var presenter: LoginPresenterImpl

    override fun getLayoutId(): Int = R.layout.activity_regist_or_forget

    override fun initViews() {
        // All three extras are read with !! and casts, so the activity must be opened through
        // start, which sets each of them.
        isRegister = intent.extras!!.get("type") as Boolean
        phone = intent.extras!!.get("phone") as String
        countryCode = intent.extras!!.get("countryCode") as String
        dataBinding.labelName.text = phone
        dataBinding.labelContent.text = if (isRegister) getString(R.string.your_phone_number) else getString(R.string.forget_password)
        dataBinding.contentInput.hint = if (isRegister) getString(R.string.enter_authority_code) else getString(R.string.enter_authority_password)
        // The submit container starts disabled.
        dataBinding.inputContainer.isEnabled = false
        /**
         *   获取验证码按钮
         */
        dataBinding.counterText.setOnClickListener {
            if (presenter != null) {
                // The first argument selects the code type: 0 for registration, 1 for a password
                // reset.
                presenter.sendCode(if (isRegister) 0 else 1, false, countryCode, phone, 0)
            }
        }
        //验证码输入框
        dataBinding.contentInput.addTextChangedListener(PhoneCodeTextWatcher(this))
        //设置密码
        dataBinding.nameInput.addTextChangedListener(PasswordTextWatcher(this))
        dataBinding.inputContainer.setOnClickListener {
            // The password is taken from nameInput and the SMS code from contentInput. The mode
            // chosen in initViews decides which presenter call runs.
            if (isRegister) presenter.register(countryCode, dataBinding.nameInput.text.toString(), phone, dataBinding.contentInput.text.toString())
            else presenter.resetPassword(countryCode, dataBinding.nameInput.text.toString(), phone, dataBinding.contentInput.text.toString())
        }
        dataBinding.agreeCheck.setOnCheckedChangeListener(RegisterPasswordToggleListener(this))
    }

    override fun showLoading() {
        showMessage(getString(R.string.fetching_data), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarHelper(this).apply {
        }
        // lateinit: this must be assigned before any click handler in initViews reads it.
        presenter = LoginPresenterImpl(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown posts so the runnable no longer updates views after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun showUserInfo(userInfo: UserInfo) {
        // Strips the country code text from the phone. For example, "+86123" with "+86" gives
        // "123".
        var name = phone.replace(countryCode, "")
        var sp = getSharedPreferences("EVVITIX_INFO", MODE_PRIVATE)
        sp.edit().putString("NAME", name).putString("WENWENPSD", userInfo.password)
            .putString("AREACODE", countryCode).commit()
        AppDataCache.saveAuthModelData(this, userInfo)
        intent.setClass(this, MainActivity::class.java)
        intent.action = "ActionMainFromLogin"
        // Reuses this activity's own intent, so its extras travel along. The flags clear the whole
        // task, leaving MainActivity as the only screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        MyApp.mContext.startActivity(intent)
        finish()
    }

    override fun showToast(msg: String?) {
        super.showToast(msg)

    }

    override fun showCodeVerified() {
        startCountdown()
    }

    override fun showCodeSent() {
        // Wipes the cached login and auth data before saving the phone with an empty password.
        AppDataCache.clearLoginInfo(this)
        AppDataCache.saveAuthModelData(this, null)

        val sp = getSharedPreferences("EVVITIX_INFO", MODE_PRIVATE)
        val name = phone.replace(countryCode, "")
        sp.edit().putString("NAME", name).putString("WENWENPSD", "").putString("AREACODE", countryCode).commit()

        val intent = Intent()
        intent.setClass(this, LoginByWechatActivity::class.java)
        intent.action = "ActionMainFromLogin"
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        EventBus.getDefault().post(EventMessage(EventType.EVENT_TYPE_PASSWORD_RESET))
    }

    private fun startCountdown() {
        ToastHelper.showToast(this@RegisterForgetActivity, getString(R.string.send_sms_sueecss, "$countryCode $phone"))
        countdownSeconds = 60
        dataBinding.counterText.isEnabled = false
        // Removing any pending tick first stops a second call from running two countdowns at once.
        mHandler.removeCallbacks(countdownRunnable)
        mHandler.postDelayed(countdownRunnable, 1000L)
    }

    companion object {
        fun start(context: Context, isRegister: Boolean, phone: String, countryCode: String) {
            val intent = Intent(context, RegisterForgetActivity::class.java)
            intent.putExtra("type", isRegister)
            intent.putExtra("phone", phone)
            intent.putExtra("countryCode", countryCode)

            context.startActivity(intent)
        }
    }
}
