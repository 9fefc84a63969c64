/*
 * Shows an invite screen that fetches invite info from the server, lets the user copy the share
 * link, and shares a web card through the UMeng ShareAction to one of two targets picked from a
 * bottom sheet. initViews wires the buttons and starts the request; shareUrl and inviteInfo stay
 * null until onNext runs, and shareTo checks for that before sharing. The dialog field is created
 * on each invite-button tap, shown before shareTo runs, and cancelled by each of the four share
 * callbacks implemented here, or by shareTo itself when no link has loaded.
 */
package com.evvitix.android.ui.home.mission

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.g_2
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.binding.InviteFriendsBinding
import com.evvitix.android.model.InviteInfoBean
import com.evvitix.android.network.ApiHelper
import com.evvitix.android.network.BaseHView
import com.evvitix.android.network.BaseResponse
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.Logger
import ui.titlebar.view.TitleBar

class InviteFriendsActivity : AndiosBaseActivity<InviteFriendsBinding>(), UMShareListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    InviteFriendsActivity::class.java
                )
            )
        }
    }

    /**
     * Null until the invite-info response arrives; both the copy button and shareTo read it.
     */
    private var shareUrl: String? = null

    /**
     * Created once in initViews and reused, so shareTo sets platform, media and callback again on
     * every share.
     */
    private lateinit var shareAction: ShareAction

    /**
     * Replaces the current clipboard contents with the given text.
     */
    private fun copyText(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.text = text
    }

    override fun getLayoutId(): Int {
        return R.layout.invite_friends
    }

    private var inviteInfo: InviteInfoBean? = null
    private lateinit var dialog: com.qmuiteam.qmui.widget.dialog.c_2
    override fun initViews() {
        TitleBar(this).setTitle(R.string.invite_friends)
        // Filled with a count of 0; nothing in this class updates it later.
        dataBinding.inviteTimeTv.text = getString(R.string.invite_friend_time, 0)

        shareAction = ShareAction(this)

        dataBinding.inviteBtn.setOnClickListener {
            // A new instance is assigned on every tap, so the share callbacks always cancel the
            // one from the latest tap.
            dialog = com.qmuiteam.qmui.widget.dialog.c_2(this)
            val bd = QMUIBottomSheet.BottomListSheetBuilder(this, false)
                .addItem("微信好友")
                .addItem("朋友圈")
                .setOnSheetItemClickListener { sheet, itemView, position, tag ->
                    Logger.debug("rogue", "$position : $tag")
                    dialog.show()
                    // Sheet positions are 0-based, so the first item becomes 1 (WEIXIN) and the
                    // second becomes 2 (WEIXIN_CIRCLE) in shareTo.
                    shareTo(position + 1)
                    sheet.dismiss()
                }.build()
            // Taps outside the sheet do not close it; only picking an item dismisses it.
            bd.setCanceledOnTouchOutside(false)
            bd.show()

        }
        ApiHelper.ApiManager
            .getInviteInfo()
            .subscribe(object : BaseHView<BaseResponse<InviteInfoBean>>(true) {
                override fun onNext(t: BaseResponse<InviteInfoBean>) {
                    // The whole bean is kept for the share title and body, and the URL is copied
                    // out for the null check in shareTo.
                    inviteInfo = t.data
                    shareUrl = t.data?.shareUrl
                }

            })
        dataBinding.copyBtn.setOnClickListener {
            // Before the response arrives, an empty string is copied and the success toast still
            // shows.
            copyText(this, shareUrl ?: "")
            showToast(R.string.copy_success)
        }

        val l = LanguageUtils.getLanguage(this)
        val res = when {
            l.contains("") -> R.drawable.ic_language_primary
            l.contains("") -> R.drawable.ic_language_secondary
            else -> R.drawable.ic_language_default
        }
        dataBinding.languageIv.setImageResource(res)
    }

    fun shareTo(position: Int) {
        if (shareUrl.isNullOrEmpty()) {
            showToast(R.string.on_loading_error)
            dialog.cancel()
            return
        }
        // Any other position leaves the platform set by the previous share.
        when (position) {
            1 -> shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            2 -> shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        val title = inviteInfo?.shareTitle
        val web =
            UMWeb(shareUrl)
        // The thumbnail bitmap is decoded from the app-wide context's resources on every share.
        web.setThumb(UMImage(this, BitmapFactory.decodeResource(MyApp.mContext.resources, R.drawable.ic_share)))
        web.title = title // 标题
        web.description = inviteInfo?.shareBody // 描述
        shareAction.withMedia(web)
        shareAction.setCallback(this)
        shareAction.share()
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        Logger.debug("rogue", "invite_onCancel")

        dialog.cancel()
    }

    override fun onError(media: SHARE_MEDIA?, e: Throwable?) {
        showToast(R.string.execute_failed)
        dialog.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        if (g_2.a(this)) {
            g_2.a()
        }
    }

    override fun onResult(media: SHARE_MEDIA?) {
        showToast(R.string.share_success)
        dialog.cancel()
    }


    override fun onStart(media: SHARE_MEDIA?) {
        Logger.debug("rogue", "invite_onStart")

        dialog.cancel()
    }
}
