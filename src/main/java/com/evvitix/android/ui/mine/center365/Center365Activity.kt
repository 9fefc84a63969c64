package com.evvitix.android.ui.mine.center365

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.model.UserInfo
import com.evvitix.android.databinding.WebPageBinding3
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.WebHelper
import com.evvitix.android.widget.custom.view.Dialog365DeviceChoose
import app.widget.titlebar.TitleBarHelper

class Center365Activity : AndiosBaseActivity<WebPageBinding3>() {

    companion object {
        /**
         * Static bridge that passes straight through to processWebUrl and returns its result.
         */
        @JvmStatic
        fun handleWebUrl(activity: Center365Activity, view: WebView, url: String): Boolean =
            activity.processWebUrl(view, url)

        @JvmStatic
        fun getUserInfo(activity: Center365Activity): UserInfo = activity.mUserInfo
    }

    override fun getLayoutId(): Int = R.layout.activity_365_center

    override fun initViews() {
        // 设置标题
        TitleBarHelper(this)
            .setTitleRes(R.string.center365_title)

        // Shared WebView setup runs first, so its settings are in place before the clients are set
        // and the page loads.
        WebHelper.configureWebView(dataBinding.webview)

        dataBinding.webview.apply {
            webChromeClient = ProgressChromeClient(this@Center365Activity)
            webViewClient = ActivityWebViewClient(this@Center365Activity)
        }
        dataBinding.webview.loadUrl("https://wapp.vendor.example/activity/365")
    }

    /**
     * 处理页面内的 evvitix://page 网址：
     * join365 时展示设备选择框，gotoMall 时打开活动链接
     */
    fun processWebUrl(view: WebView, url: String): Boolean {
        LogUtils.a("WebTAG", "shouldOverrideUrlLoading ----- $url")
        // Parameters are parsed for every URL, but they are only read after the scheme check below
        // passes.
        val params = AppUtils.parseUrlParams(url)
        if (url.startsWith("evvitix://page")) {
            when (params["type"] as String?) {
                "join365" -> {
                    val code = params["code"] as String?
                    LogUtils.a("rogue", "type=" + (params["type"] as String?) + "code=" + code)
                    // 有已绑定设备时弹出设备选择框，否则给出提示
                    val productList = AppDataCache.getUserProdList(context)
                    // Example: a join365 link with code=A1 and two bound products shows the
                    // picker, and DeviceChosenHandler holds "A1"; a missing code is passed on as
                    // null.
                    if (productList.size != 0) {
                        val chosenCallback = DeviceChosenHandler(this, code)
                        Dialog365DeviceChoose.companion.show(activity!!, chosenCallback)
                    } else {
                        showToastRes(R.string.center365_no_device)
                    }
                    return true
                }
                "gotoMall" -> {
                    val type: String? = params["type"] as String?
                    val activityUrl: String = params["activityUrl"] as String? ?: ""
                    if (!TextUtils.isEmpty(activityUrl)) {
                        LogUtils.a("rogue", "type=$type activityUrl=$activityUrl")
                        val intent = Intent()
                        // The link opens outside the app through an ACTION_VIEW intent in the
                        // browsable category.
                        intent.action = "android.intent.action.VIEW"
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(activityUrl)
                        startActivity(intent)
                    } else {
                        showToastRes(R.string.center365_no_activity_url)
                    }
                    return true
                }
                else -> {
                    return true
                }
            }
        }
        return false
    }

}
