/*
 * Password login screen for a phone number. The phone and country code arrive as intent extras
 * from start(); initViews shows the phone and hands the phone and country code to the button and
 * editor-action listeners. login() hashes the typed password, fills a UserInfo and sends it
 * through ApiRequests, and LoginResultCallback gets the reply. Open it through start(), because
 * initViews requires both extras.
 */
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

    override fun getLayoutId(): Int = R.layout.activity_login_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        TitleBarHelper(this)
        // The !! and the casts throw if the activity was opened without the extras that start()
        // puts in.
        val phone = intent.extras!!["phone"] as String
        val countryCode = intent.extras!!["countryCode"] as String
        dataBinding.labelText.text = phone
        dataBinding.containerLayout.setOnClickListener(
                LoginClickListener(this, phone, countryCode))
        // The button's starting enabled state follows the field's current text, so an empty field
        // starts with it disabled.
        dataBinding.containerLayout.isEnabled = dataBinding.inputField.text.isNotEmpty()
        dataBinding.inputField.isFocusable = true
        dataBinding.inputField.isFocusableInTouchMode = true
        dataBinding.inputField.requestFocus()
        // ShowKeyboardTask2 runs once, 500 ms later, on this Timer's own thread, after focus has
        // been requested above.
        val timer = Timer()
        timer.schedule(ShowKeyboardTask2(this), 500)
        /*text changed listener for password input*/
        dataBinding.inputField.addTextChangedListener(LoginTextWatcher(this))
        /*editor action listener for password input*/
        dataBinding.inputField.setOnEditorActionListener(LoginEditorActionListener(this, phone, countryCode))
        dataBinding.checkBox.setOnCheckedChangeListener(LoginPasswordToggleListener(this))
        dataBinding.hintText.setOnClickListener(LoginToRegisterClickListener(this, phone, countryCode))
    }

    fun login(phone: String, countryCode: String) {
        showProgressDialog(R.string.logining)
        val userInfo = UserInfo()
        // The typed password is MD5-hashed, then that digest with a fixed suffix appended is
        // hashed again; only this second digest is sent.
        val password = Md5Utils.md5Encode(dataBinding.inputField.text.toString())
        val md5Password = Md5Utils.md5Encode(StringBuffer(password).append("1a3").toString())
        userInfo.countryCode = countryCode
        userInfo.phoneId = phone
        userInfo.password = md5Password
        userInfo.pushId = MyApp.mContext.pushId
        // enqueue sends the request asynchronously, and LoginResultCallback receives the same
        // UserInfo that was sent.
        ApiRequests.instance.login(userInfo).enqueue(LoginResultCallback(this, userInfo))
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
