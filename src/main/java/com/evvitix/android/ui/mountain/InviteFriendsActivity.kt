/*
 * Runs the invite-friends screen, whose initViews sets the title and the remaining-invitations
 * text, wires the share-dialog and invite-record listeners, and fetches the invite info through
 * InviteInfoCallback. Companion accessors let helper classes in the package read and store the
 * private invite info, share URL and bottom sheet. shareToPlatform builds a WeChat share from the
 * stored URL and info, and each share callback then cancels the bottom sheet.
 */
package com.evvitix.android.ui.mountain

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.ItemSleepIconBinding
import com.evvitix.android.model.InviteInfoBean
import com.evvitix.android.utils.AppDataCache
import app.widget.titlebar.TitleBarHelper

/**
 * 邀请好友
 */
class InviteFriendsActivity : AndiosBaseActivity<ItemSleepIconBinding>(), UMShareListener {
    private lateinit var shareAction: ShareAction
    private var shareUrl: String? = null
    /**
     * Assigned only through setDialog, and every share callback calls cancel on it, so it must be
     * set before shareToPlatform runs or the callback throws.
     */
    private lateinit var dialog: QMUIBottomSheet
    private var inviteInfo: InviteInfoBean? = null

    private fun copyTextToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.text = text
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_friends
    }

    override fun initViews() {
        TitleBarHelper(this)
            .setTitleRes(R.string.invite)
        // The count argument is fixed at 0 and is not taken from the fetched invite info.
        dataBinding.subtitleText.text = getString(R.string.you_remaining_7_invitations_to_get_lower_price,
            Integer.valueOf(0))

        shareAction = ShareAction(this)

        dataBinding.titleText.setOnClickListener(InviteShareDialogClickListener(this))
        val call = ApiRequests.instance.getInviteInfo()
        call.enqueue(InviteInfoCallback(this))

        dataBinding.valueText.setOnClickListener(InviteRecordClickListener(this))

        // The when block uses the first branch whose language test matches, and falls back to the
        // last image otherwise.
        val language = AppDataCache.getLanguage(this)
        when {
            language.contains("") -> dataBinding.rightIcon.setImageResource(R.mipmap.jinjiangqian)
            language.contains("") -> dataBinding.rightIcon.setImageResource(R.mipmap.covert_seal_jap)
            else -> dataBinding.rightIcon.setImageResource(R.mipmap.xiaojinan)

        }

    }

    /**
     * A null or empty shareUrl shows an error toast and returns before shareAction is touched.
     * Platform 1 selects WeChat and 2 selects WeChat Moments, and any other value keeps the
     * previous platform.
     */
    fun shareToPlatform(platform: Int) {
        if (shareUrl.isNullOrEmpty()) {
            showToastRes(R.string.invite_url_error)
            return
        }

        if (platform == 1) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        } else if (platform == 2) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        // If inviteInfo was never stored, both the title and the description are null.
        val des = inviteInfo?.shareTitle
        val umWeb = UMWeb(shareUrl)
        val bitmap = BitmapFactory.decodeResource(MyApp.mContext.resources, R.mipmap.huodong)
        umWeb.setThumb(UMImage(this, bitmap))
        umWeb.setTitle(des)//标题
        umWeb.setDescription(inviteInfo?.shareBody)
        shareAction.withMedia(umWeb)
        shareAction.setCallback(this)
        shareAction.share()
    }

    override fun onStart(share_media: SHARE_MEDIA) {
        LogUtils.a("rogue", "invite_onStart")
        dialog.cancel()
    }

    override fun onResult(share_media: SHARE_MEDIA) {
        showToastRes(R.string.share_success)
        dialog.cancel()
    }

    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        showToastRes(R.string.share_failed)
        dialog.cancel()

    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        LogUtils.a("rogue", "invite_onCancel")
        dialog.cancel()
    }

    /**
     * When the user comes back to this screen with the soft keyboard still open, the toggle closes
     * it.
     */
    override fun onRestart() {
        super.onRestart()

        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.toggleSoftInput()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteFriendsActivity::class.java))
        }

        @JvmStatic
        fun getDialog(activity: InviteFriendsActivity): QMUIBottomSheet {
            return activity.dialog
        }

        @JvmStatic
        fun copyTextToClipboard(activity: InviteFriendsActivity, context: Context, text: String) {
            activity.copyTextToClipboard(context, text)
        }

        @JvmStatic
        fun setInviteInfo(activity: InviteFriendsActivity, inviteInfo: InviteInfoBean?) {
            activity.inviteInfo = inviteInfo
        }

        @JvmStatic
        fun setShareUrl(activity: InviteFriendsActivity, shareUrl: String?) {
            activity.shareUrl = shareUrl
        }

        @JvmStatic
        fun setDialog(activity: InviteFriendsActivity, dialog: QMUIBottomSheet) {
            activity.dialog = dialog
        }

        @JvmStatic
        fun getInviteInfo(activity: InviteFriendsActivity): InviteInfoBean? {
            return activity.inviteInfo
        }
    }
}
