package com.evvitix.android.ui.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.FormFieldBinding
import com.evvitix.android.model.UserInfo
import com.evvitix.android.utils.Md5Utils
import app.widget.titlebar.TitleBarHelper
import java.util.Timer

class LoginActivity : AndiosBaseActivity<FormFieldBinding>() {
    private val loginMode: Int = 1

    override val layoutId: Int
        get() = R.layout.form_field

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        TitleBarHelper(this)
        val phone = intent.extras!!["phone"] as String
        val countryCode = intent.extras!!["countryCode"] as String
        dataBinding.phoneTv.text = phone
        dataBinding.loginBtn.setOnClickListener(
                LoginClickListener(this, phone = phone, countryCode = countryCode))
        dataBinding.loginBtn.isEnabled = dataBinding.pwdEd.text.isNotEmpty()
        dataBinding.pwdEd.isFocusable = true
        dataBinding.pwdEd.isFocusableInTouchMode = true
        dataBinding.pwdEd.requestFocus()
        val timer = Timer()
        timer.schedule(ShowKeyboardTask2(this), 500)
        /*text changed listener for password input*/
        dataBinding.pwdEd.addTextChangedListener(LoginTextWatcher(this))
        /*editor action listener for password input*/
        dataBinding.pwdEd.setOnEditorActionListener(LoginEditorActionListener(this, phone = phone, countryCode = countryCode))
        dataBinding.checkBox.setOnCheckedChangeListener(LoginPasswordToggleListener(this))
        dataBinding.hintText.setOnClickListener(LoginToRegisterClickListener(this, phone, countryCode))
    }

    fun login(phone: String, countryCode: String) {
        showProgressDialog(R.string.logining)
        val userInfo = UserInfo()
        val password = Md5Utils.md5Encode(dataBinding.pwdEd.text.toString())
        val md5Password = Md5Utils.md5Encode(StringBuffer(password).append("").toString())
        userInfo.countryCode = countryCode
        userInfo.phoneId = phone
        userInfo.password = md5Password
        userInfo.pushId = MyApp.mContext.pushId
        ApiRequests.api.login(userInfo).enqueue(LoginResultCallback(this, userInfo))
    }

    companion object {
        fun start(context: Context, phone: String, countryCode: String) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("countryCode", countryCode)
            context.startActivity(intent)
        }
    }
}
