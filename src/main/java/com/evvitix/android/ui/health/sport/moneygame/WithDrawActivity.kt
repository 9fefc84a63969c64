/*
 * Shows the withdrawal screen and ties its inputs to helper listeners and callbacks. initViews
 * sets the hint, the WeChat binding state and the amount watcher, attaches the submit, fill and
 * preset handlers, and requests user info through WithdrawMoneyCallback. As a UMAuthListener it
 * receives WeChat authorization, copies uid, openid and name into mUserInfo, and sends updateUser
 * through WithDrawResultCallback. The Launcher companion exposes private members to outside
 * callers and starts the screen.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.appcompat.app.AlertDialog
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.RadioFormBinding2
import com.evvitix.android.widget.FlexRadioGroup
import app.widget.titlebar.TitleBarHelper

class WithDrawActivity : AndiosBaseActivity<RadioFormBinding2>(), UMAuthListener {

    /**
     * Last accepted amount text. WithDrawAmountWatcher writes it and restores it when the input
     * gains a second dot.
     */
    var amount = ""

    val amounts = intArrayOf(12, 20, 30, 50, 100)

    //提现注意事项弹框
    fun showTipDialog() {
        // The dialog is not cancelable, so back and outside taps leave it open and only the
        // confirm button closes it.
        AlertDialog.Builder(this@WithDrawActivity).apply {
            setCancelable(false)
            setMessage(R.string.with_draw_rules)
            setPositiveButton(R.string.confirm, FinishOnClickListener(this@WithDrawActivity))
        }.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun initViews() {
        TitleBarHelper(this).setTitleRes(R.string.withdraw)

        setupMoneyHint()

        // Uses mUserInfo as it stands before the request from loadUserInfo returns.
        updateWechatStatus()

        addMoneyWatcher()

        dataBinding.withDrawBtn.setOnClickListener(WithdrawSubmitClick(this))

        dataBinding.labelText.setOnClickListener(FillMoneyClick(this))

        loadUserInfo()

        //动态限制高度
        dataBinding.option6.viewTreeObserver.addOnGlobalLayoutListener(RadioLayoutListener(this))
        (dataBinding.optionGroup as android.view.View as FlexRadioGroup).setOnCheckedChangeListener(WithDrawPresetListener(this))
    }

    private fun updateWechatStatus() {
        // When unbound, both bgImg and withDrawBtn are disabled and statusTv becomes a tap target
        // for WeixinShareClickListener.
        val isBound = isAccountBound(SHARE_MEDIA.WEIXIN.getName())
        dataBinding.bgImg.isEnabled = isBound
        dataBinding.withDrawBtn.isEnabled = isBound
        if (!isBound) {
            dataBinding.statusTv.text = getString(R.string.wechat_bound_required)
            dataBinding.statusTv.setOnClickListener(WeixinShareClickListener(this))
        } else {
            dataBinding.statusTv.text = getString(R.string.wechat_nickname, mUserInfo.wxNick)
        }
    }

    private fun setupMoneyHint() {
        val hintText = SpannableString(getString(R.string.withdraw_hint))
        // Size 18 in dip, spanned over the whole hint so only the hint text is resized, not typed
        // input.
        val textSize = AbsoluteSizeSpan(18, true)
        hintText.setSpan(textSize, 0, hintText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dataBinding.inputEdit.setHint(SpannedString(hintText))
    }

    private fun addMoneyWatcher() {
        dataBinding.inputEdit.addTextChangedListener(WithDrawAmountWatcher(dataBinding, this))
    }


    private fun loadUserInfo() {
        ApiRequests.instance.commitNoArg().enqueue(WithdrawMoneyCallback(this))
    }

    private fun isAccountBound(type: String): Boolean {
        // Names are compared case-insensitively. WeChat counts as bound only when wxNo and openid
        // are both non-empty, and unknown platforms give false.
        if (type.equals(SHARE_MEDIA.WEIXIN.getName(), true)) {
            return !TextUtils.isEmpty(mUserInfo.wxNo) && !TextUtils.isEmpty(mUserInfo.openid) && !TextUtils.isEmpty(mUserInfo.openid)
        }
        if (type.equals(SHARE_MEDIA.QQ.getName(), true)) {
            return !TextUtils.isEmpty(mUserInfo.qqNo)
        }
        if (type.equals(SHARE_MEDIA.FACEBOOK.getName(), true)) {
            return !TextUtils.isEmpty(mUserInfo.facebookNo)
        }
        if (type.equals(SHARE_MEDIA.TWITTER.getName(), true)) {
            return !TextUtils.isEmpty(mUserInfo.twitterNo)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareAPI, which needs it to complete authorization and call
        // back this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        // data!! and each as String throw if the map is null or a key is missing. mUserInfo is
        // changed locally before the server confirms the update.
        mUserInfo.wxNo = data!!["uid"] as String
        mUserInfo.openid = data["openid"] as String
        val nick = data["name"] as String
        mUserInfo.wxNick = nick
        ApiRequests.instance.updateUser(mUserInfo).enqueue(WithDrawResultCallback(this, nick))
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        // Cancel and error only dismiss loading, and mUserInfo is left unchanged.
        dismissLoading()
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        dismissLoading()
    }

    companion object Launcher {

        @JvmField
        val launcher: Launcher = this

        @JvmStatic
        fun getUserInfo(activity: WithDrawActivity) = activity.mUserInfo

        @JvmStatic
        fun checkAccountBound(activity: WithDrawActivity, type: String) = activity.isAccountBound(type)

        @JvmStatic
        fun reloadUserInfo(activity: WithDrawActivity) = activity.loadUserInfo()

        @JvmStatic
        fun openTipDialog(activity: WithDrawActivity) = activity.showTipDialog()

        fun launch(context: Context) {
            // No NEW_TASK flag is added, so context should be an Activity.
            val starter = Intent(context, WithDrawActivity::class.java)
            context.startActivity(starter)
        }
    }
}
