/*
 * Shows the details of one apply record and an embedded web page for it. The record travels as a
 * JSON string: start serializes it with Gson into the "bean" extra, and initViews parses it back.
 * The parsed fields fill the text views, and the record state chooses between a text badge and an
 * icon. The same fields, plus the cached app language, build the query of a page URL that loads
 * into the WebView. That WebView gets the shared WebHelper settings and an
 * ApplyDetailChromeClient.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.WebDetailBinding
import com.evvitix.android.model.ApplyRecordListBean
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.WebHelper
import app.widget.titlebar.TitleBarHelper

class ApplyDetailActivity : AndiosBaseActivity<WebDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_apply_record_detail

    override fun initViews() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitleRes(R.string.str_390)


        showWaitDialog(R.string.str_419)

        // Without a "bean" extra this block is skipped, so no field is filled and no page loads;
        // the title and wait dialog are still shown.
        if (intent.extras != null && intent.extras!!["bean"] != null) {

            // The extra is read as a String, the JSON written by start; any other value type under
            // "bean" fails the cast.
            val bean = GsonUtils.fromJson(intent.extras!!["bean"] as String, ApplyRecordListBean.DataListBean::class.java)
            dataBinding.totalText.text = bean.totalMoney.toString()
            dataBinding.quantityText.text = bean.joinNum.toString()
            dataBinding.discountText.text = bean.failNum.toString()
            dataBinding.nameText.text = bean.name
            // Built by plain concatenation. For example, stepNum 5000 and a startDate formatted as
            // "0312" give "5000" + str_770 + " - 0312" + str_751.
            dataBinding.descText.text = bean.stepNum.toString() + getString(R.string.str_770) + " - " + DateUtils.formatDate(bean.startDate, "MMdd") + getString(R.string.str_751)
            dataBinding.priceText.text = bean.mayGetMoney.toString()
            // States 0 and 1 show the text badge and differ in text and enabled state. States -1
            // and 2 hide the text and show one of two icons. Any other value changes neither view,
            // so they keep the layout's default visibility.
            when (bean.state) {
                0 -> {
                    dataBinding.iconView.visibility = View.GONE
                    dataBinding.statusText.visibility = View.VISIBLE
                    dataBinding.statusText.text = getString(R.string.str_330)
                    dataBinding.statusText.isEnabled = false
                }
                1 -> {
                    dataBinding.iconView.visibility = View.GONE
                    dataBinding.statusText.visibility = View.VISIBLE
                    dataBinding.statusText.text = getString(R.string.str_759)
                    dataBinding.statusText.isEnabled = true

                }
                -1 -> {
                    dataBinding.iconView.visibility = View.VISIBLE
                    dataBinding.statusText.visibility = View.GONE
                    dataBinding.iconView.setImageResource(R.mipmap.status_1)
                }
                2 -> {
                    dataBinding.iconView.visibility = View.VISIBLE
                    dataBinding.statusText.visibility = View.GONE
                    dataBinding.iconView.setImageResource(R.mipmap.status_2)
                }
            }
            val language = AppDataCache.getLanguage(this)
            // The originator head image, originator, group id and language are concatenated into
            // the query exactly as they appear in the bean.
            val playerUrl = "https://wapp.sport.example/release/racePartner?originatorHeadImage=" + bean.originatorHeadImage + "&originator=" + bean.originator + "&record=" + bean.groupId + "&lan=" + language
            LogUtils.a("rogue", "playerUrl=$playerUrl")
            // The WebView is configured before the client is set and the URL is loaded, so the
            // settings apply to the first load.
            WebHelper.configureWebView(dataBinding.webView)
            dataBinding.webView.webChromeClient = ApplyDetailChromeClient(this)
            dataBinding.webView.loadUrl(playerUrl)

        }


    }

    companion object Companion {
        /**
         * Serializes the whole bean into the "bean" extra, which is the form initViews parses
         * back.
         */
        fun start(context: Context, bean: ApplyRecordListBean.DataListBean) {
            val intent = Intent(context, ApplyDetailActivity::class.java)
            intent.putExtra("bean", GsonUtils.toJson(bean))
            context.startActivity(intent)
        }
    }

}
