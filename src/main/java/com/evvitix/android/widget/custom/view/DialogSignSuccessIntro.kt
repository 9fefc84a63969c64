/*
 * Shows a full-screen sign-in success overlay and a bottom sheet for sharing an invite link to
 * WeChat. The companion show creates this view, puts it inside an overlay Dialog and passes both
 * to setupDialog. setupDialog sizes the window, fills the texts from SignResultBean and adds one
 * EnergyNumberItem for each infoList entry. Tapping the header calls showDialog, which builds a
 * QMUIBottomSheet and stores it in the dialog field. The sheet's buttons call shareToPlatform, and
 * the UMShareListener callbacks close that stored sheet.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.app.Dialog
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.evvitix.android.R
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.FlexTagsBinding
import com.evvitix.android.model.SignResultBean
import com.evvitix.android.widget.custom.ToastUtil2

/**
 * Content of the dialog shown after a successful sign-in, with options to share the invite link.
 */
class DialogSignSuccessIntro: RelativeLayout, UMShareListener {
    /**
     * The context must be an Activity, because initBinding casts it to create the ShareAction.
     */
    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attr, defStyleAttr) {
        initBinding(context)
    }

    private lateinit var mContext: Context
    private lateinit var binding: FlexTagsBinding
    private lateinit var shareAction: ShareAction
    /**
     * Holds the latest share sheet built by showDialog; it stays uninitialised until showDialog
     * runs, and it is separate from the overlay Dialog given to setupDialog.
     */
    private lateinit var dialog: QMUIBottomSheet
    private val logTag: String = "DialogSignSuccessIntro-->"

    /**
     * Each call builds a fresh sheet and overwrites the field, so later share callbacks close only
     * the newest sheet.
     */
    fun showDialog(data: SignResultBean) {
        dialog = QMUIBottomSheet(mContext)
        val red = View.inflate(mContext, R.layout.qmuidialog_sign_success_intro_options, null)
        dialog.addContentView(red)
        val wechat = red.findViewById<TextView>(R.id.button_wechat)
        val moments = red.findViewById<TextView>(R.id.button_moments)
        wechat.setOnClickListener { shareToPlatform(1, data) }
        moments.setOnClickListener { shareToPlatform(2, data) }
        dialog.show()
    }

    /**
     * Inside this method, dialog is the parameter and shadows the bottom-sheet field, so the
     * dismiss calls below close the overlay and not the share sheet.
     */
    fun setupDialog(dialog: Dialog, data: SignResultBean) {
        val width: Int = ScreenUtils.getScreenWidth()
        val height: Int = ScreenUtils.getScreenHeight()
        // The width is taken as match-parent while the height is set to the value returned by
        // ScreenUtils.getScreenHeight().
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        dialog.window!!.setGravity(Gravity.CENTER)
        // Overrides the setCancelable(false) from the companion show, so after setup a back press
        // can close the overlay.
        dialog.setCancelable(true)

        binding.iconView.setOnClickListener { dialog.dismiss() }
        // swallow clicks on the content so they don't reach the root, which dismisses the dialog
        binding.footerLayout.setOnClickListener { }
        binding.root.setOnClickListener { dialog.dismiss() }
        val params = binding.footerLayout.layoutParams as RelativeLayout.LayoutParams
        // Content is 60 pixels narrower than the value from ScreenUtils.getScreenWidth(), e.g. 1080 gives 1020.
        params.width = width - 60
        binding.footerLayout.layoutParams = params
        binding.titleView.text = "${data.energyValue}"
        binding.valueView.text = "${data.userTotalEnergy}"

        dialog.show()
        binding.actionView.text = mContext.getString(R.string.dialog_sign_success_desc, data.nextGetEnergyValue)
        binding.captionView.text = mContext.getString(R.string.dialog_sign_success_sub_title, data.inviteNum)
        binding.subtitleView.text = mContext.getString(R.string.dialog_sign_success_delay, data.times)
        // infoList must be non-null and non-empty, and the first and last entries give the range;
        // for example, three entries use indices 0 and 2, and a single entry fills both pairs from
        // index 0.
        binding.detailView.text = mContext.getString(R.string.dialog_sign_success_info,
            data.infoList!![0].inviteNum!!,
            data.infoList!![0].energyValue,
            data.infoList!![data.infoList!!.lastIndex].inviteNum!!,
            data.infoList!![data.infoList!!.lastIndex].energyValue)
        // Appends one EnergyNumberItem per entry to tagsLayout, in list order.
        for (i in 0 until data.infoList!!.size) {
            val item = EnergyNumberItem(mContext)
            data.infoList?.also {
                item.setDayAndEnergy(
                    it[i].inviteNum!!,
                    it[i].energyValue
                )
            }
            binding.tagsLayout.addView(item)
        }
        binding.headerLayout.setOnClickListener { showDialog(data) }
    }

    /**
     * Every share callback cancels the stored sheet, and only success and cancel also show a
     * toast.
     */
    override fun onStart(media: SHARE_MEDIA?) {
        dialog.cancel()
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        ToastUtil2.show(mContext, R.string.share_success)
        dialog.cancel()
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        dialog.cancel()
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        ToastUtil2.show(mContext, R.string.share_cancel)
        dialog.cancel()
    }

    /**
     * A null or empty invite URL stops here with a toast and leaves the sheet open.
     */
    private fun shareToPlatform(platform: Int, data: SignResultBean) {
        if (data.getInvUrl().isNullOrEmpty()) {
            ToastUtil2.show(mContext, R.string.invalid_invite_url)
            return
        }
        // 1: WeChat session, 2: WeChat moments
        when (platform) {
            1 -> shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            2 -> shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            else -> {
            }
        }
        val title = data.getShareTitle()
        // The thumbnail is decoded from the application context's resources, not from mContext.
        val web = UMWeb(data.getInvUrl()).apply {
            setThumb(UMImage(mContext, BitmapFactory.decodeResource(MyApp.mContext.resources,
                R.drawable.icon_launcher_square)))
            setTitle(title)
            description = data.getShareBody()
        }
        shareAction.withMedia(web)
        // Registers this view so that the four callbacks above report the outcome.
        shareAction.setCallback(this)
        shareAction.share()
        // Dismisses the sheet right after the share starts; the callbacks then cancel it again.
        dialog.dismiss()
    }

    private fun initBinding(context: Context) {
        mContext = context
        binding = FlexTagsBinding.inflate(LayoutInflater.from(context), this, true)
        // One ShareAction serves the view's whole life, and each share sets its platform, media
        // and callback again.
        shareAction = ShareAction(context as Activity)
    }

    companion object Companion {
        /**
         * Returns the sheet last built by showDialog; reading it before then throws, because the
         * field is lateinit.
         */
        @JvmStatic
        fun getDialog(intro: DialogSignSuccessIntro): QMUIBottomSheet = intro.dialog

        @JvmStatic
        fun onOptionSelected(intro: DialogSignSuccessIntro, platform: Int, data: SignResultBean) = intro.shareToPlatform(platform, data)

        /**
         * Builds the sign-success dialog and shows it
         * @param data the data to bind
         */
        fun show(context: Context, data: SignResultBean) {
            val dialogSignSuccessIntro = DialogSignSuccessIntro(context)
            val overlayDialog = Dialog(context, R.style.OverlayBackGroundDialog)
            overlayDialog.setContentView(dialogSignSuccessIntro)
            overlayDialog.setCancelable(false)
            // setupDialog sizes, fills and shows the overlay, so nothing else is needed to display
            // it.
            dialogSignSuccessIntro.setupDialog(overlayDialog, data)
        }
    }
}
