package com.evvitix.android.ui.health.sport.moneygame

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.WebViewBinding4
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.utils.ActivityNavigator
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.WebHelper
import com.yxp.permission.util.lib.PermissionRequester
import app.widget.titlebar.TitleBarHelper

class BountyDetailActivity : AndiosBaseActivity<WebViewBinding4>(), UMShareListener {
    /**
     * Private state that only the companion's getShouldRefresh and setShouldRefresh read and
     * write.
     */
    private var shouldRefresh = false

    override fun getLayoutId(): Int = R.layout.activity_bounty_detail_web

    override fun initViews() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setRightText(R.string.str_390,
                resources.getColor(R.color.white),
                View.OnClickListener {
                    // The right title button opens the record list and closes this screen.
                    ApplyGroupRecordActivity.launcher.launch(this)
                    finish()
                })
        titleBarHelper.setBackClickListener {
            onBackPressed()
        }
        // The flag is static, so it is cleared on every creation; otherwise a result from an
        // earlier instance would still affect onBackPressed.
        REFRESH_SPONSOR = false
        WebHelper.configureWebView(dataBinding.webview)
        // The "url" extra is required, because the !! and the cast throw without it. It must
        // already carry a query, since "&lan=" is appended; for example "...?id=3" becomes
        // "...?id=3&lan=en".
        var gameUrl: String = intent.extras!!["url"] as String
        val language = AppDataCache.getLanguage(activity)
        gameUrl += "&lan=$language"
        dataBinding.webview.webChromeClient = BountyWebChromeClient(this, titleBarHelper)
        dataBinding.webview.webViewClient = BountyWebViewClient(this)
        dataBinding.webview.loadUrl(gameUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only an OK result for request code 1000 updates the page.
            if (requestCode == 1000) {

                // Set before the JavaScript calls so that a later back press can route to
                // MainActivity.
                REFRESH_SPONSOR = true
                //刷新H5数据
                dataBinding.webview.loadUrl("javascript:changeUserStatus()")
                dataBinding.webview.loadUrl("javascript:refreshPage()")

                // The last query picks one extra call: a join shows the success modal with
                // argument 1, and a sponsor calls refreshPage a second time.
                if (MyApp.lastQuery == "REQ_WECHAT_JOIN_GROUP") {
                    dataBinding.webview.loadUrl("javascript:showSuccessModal(1)")
                }

                if (MyApp.lastQuery == "REQ_WECHAT_SPONSOR_GROUP") {
                    dataBinding.webview.loadUrl("javascript:refreshPage()")
                }
            }

        }
    }

    override fun onStart(share_media: SHARE_MEDIA?) {}

    override fun onResult(share_media: SHARE_MEDIA?) {}

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}

    override fun onCancel(share_media: SHARE_MEDIA?) {}

    override fun onBackPressed() {
        // Because && binds before ||, a REQ_WECHAT_CREATE_GROUP query meets this condition on its
        // own, while REQ_WECHAT_JOIN_GROUP also needs REFRESH_SPONSOR. Clearing lastQuery keeps
        // the next back press from matching again.
        if (REFRESH_SPONSOR && MyApp.lastQuery == "REQ_WECHAT_JOIN_GROUP" || MyApp.lastQuery == "REQ_WECHAT_CREATE_GROUP") {
            MyApp.lastQuery = ""
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        // Earlier web history is walked back before the activity itself goes back.
        if (dataBinding.webview.canGoBack()) {
            dataBinding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun handleUrl(view: WebView, url: String): Boolean {
        LogUtils.a("WebTAG", "shouldOverrideUrlLoading ----- $url")
        val params = AppUtils.parseUrlParams(url)
        when {
            url.startsWith("evvitix://page") -> {
                // A missing "type" parameter and unknown types are consumed, because true is
                // returned below.
                when (params["type"] as String?) {
                    "joinRace" -> {

                        // groupId must be present and parse as an Int; a missing value throws at
                        // !!, and a non-number throws at toInt.
                        val groupId = params["groupId"]
                        val joinMoney = params["joinMoney"]
                        LogUtils.a("rogue", "groupId=${groupId}joinMoney=$joinMoney")
                        PayApplyActivity.startJoinGroup(this@BountyDetailActivity, groupId!!.toInt(), joinMoney!!)
                    }
                    "inviteRace" -> {

                        val groupId = params["groupId"]
                        LogUtils.a("rogue", "groupId=${groupId}")

                        // Inviting starts with a storage permission request. The group id is
                        // carried by the BountyPermissionCallback.
                        requestInvitePermission(groupId!!)


                    }
                    "sponsorRace" -> {
                        val groupId = params["groupId"]
                        val sponsorNum = params["sponsorNum"]
                        LogUtils.a("rogue", "groupId=$groupId" + "sponsorNum=$sponsorNum")
                        // sponsorNum is passed on as the raw string; only groupId is converted.
                        PayApplyActivity.startSponsorGroup(this@BountyDetailActivity, groupId!!.toInt(), sponsorNum!!)
                    }
                    "createNewRace" -> {
                        CreateGameActivity.start(mContext)
                    }


                }

                return true
            }
            // Checked only for URLs that are not the custom scheme.
            url.contains("target=new") -> {

                ActivityNavigator.openUrlWithLine(activity, url, true)
                return true
            }
        }

        return false


    }

    private fun requestInvitePermission(groupId: String) {
        PermissionRequester.getInstance().request(this@BountyDetailActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), BountyPermissionCallback(this, groupId))
    }

    private fun fetchInviteInfo(groupId: String) {
        // loading tip that closes itself after 1.5 s
        val tipBuilder = QMUITipDialog.Builder(activity!!)
        tipBuilder.setIconType(1)
        tipBuilder.setTipWord(activity?.getString(R.string.str_750))
        val tipDialog = tipBuilder.create()
        tipDialog.show()
        // The timer runs regardless of whether the share-info request has finished.
        dataBinding.root.postDelayed({ tipDialog.dismiss() }, 1500L)
        // The id is parsed again here, and the response goes to BountyShareCallback, which gets
        // this activity.
        ApiRequests.instance.getBountyShareInfo(groupId.toInt()).enqueue(BountyShareCallback(this))
    }


    companion object Companion {

        /**
         * Exposes the companion object as a static field for Java callers.
         */
        @JvmField
        val companion: Companion = this

        /**
         * Process-wide, so every instance of this activity shares one flag.
         */
        var REFRESH_SPONSOR: Boolean = false

        /**
         * These accessors let helper classes outside this class reach the private shouldRefresh
         * field.
         */
        @JvmStatic
        fun getShouldRefresh(activity: BountyDetailActivity) = activity.shouldRefresh

        @JvmStatic
        fun setShouldRefresh(activity: BountyDetailActivity, refresh: Boolean) {
            activity.shouldRefresh = refresh
        }

        /**
         * Entry point for the web view client, which has no direct access to the private
         * handleUrl.
         */
        @JvmStatic
        fun shouldOverrideUrl(activity: BountyDetailActivity, view: WebView, url: String) = activity.handleUrl(view, url)

        // Runs once the storage permissions are granted: fetches the invite info for the group
        @JvmStatic
        fun showRaceDialog(activity: BountyDetailActivity, groupId: String) = activity.fetchInviteInfo(groupId)

        fun start(context: Activity, url: String) {
            val intent = Intent(context, BountyDetailActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        /**
         * Like start, but it also puts a boolean "create" extra set to true.
         */
        fun startCreate(context: Activity, url: String) {
            val intent = Intent(context, BountyDetailActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("create", true)
            context.startActivity(intent)
        }
    }

}
