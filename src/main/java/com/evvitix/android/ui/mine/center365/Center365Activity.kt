package com.evvitix.android.ui.mine.center365

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.Abstract365WebPageBinding
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.WebHelper
import com.evvitix.android.widget.custom.view.Dialog365DeviceChoose
import app.widget.titlebar.TitleBarHelper

class Center365Activity : AndiosBaseActivity<Abstract365WebPageBinding>() {

    companion object

    override fun getLayoutId(): Int = 2131492892

    override fun initViews() {
        // 设置标题
        TitleBarHelper(this)
            .setTitleRes(2131755080)

        WebHelper.configureWebView(dataBinding.webview)

        dataBinding.webview.apply {
            webChromeClient = ProgressChromeClient(this@Center365Activity)
            webViewClient = ActivityWebViewClient(this@Center365Activity)
        }
        dataBinding.webview.loadUrl("http://wapp.vendor.example/activity/365")
    }

    /**
     * 处理页面内的 evvitix://page 网址：
     * join365 时展示设备选择框，gotoMall 时打开活动链接
     */
    fun processWebUrl(view: WebView, url: String): Boolean {
        LogUtils.a("WebTAG", "shouldOverrideUrlLoading ----- $url")
        val params = AppUtils.parseUrlParams(url)
        if (url.startsWith("evvitix://page")) {
            when (params["type"] as String) {
                "join365" -> {
                    val code = params["code"] as String?
                    LogUtils.a("rogue", "type=" + (params["type"] as String?) + "code=" + code)
                    // 有已绑定设备时弹出设备选择框，否则给出提示
                    val productList = AppDataCache.getUserProdList(context)
                    if (productList.size != 0) {
                        val chosenCallback = DeviceChosenHandler(this, code)
                        Dialog365DeviceChoose.show(activity!!, chosenCallback)
                    } else {
                        showToastRes(2131755233)
                    }
                    return true
                }
                "gotoMall" -> {
                    val type: String? = params["type"] as String?
                    val activityUrl: String = params["activityUrl"] as String? ?: ""
                    if (!TextUtils.isEmpty(activityUrl)) {
                        LogUtils.a("rogue", "type=$type activityUrl=$activityUrl")
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(activityUrl)
                        startActivity(intent)
                    } else {
                        showToastRes(2131755673)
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
