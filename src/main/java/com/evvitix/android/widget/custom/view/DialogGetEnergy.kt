/*
 * Shows a full-screen energy reward card built from a SignResultBean, and a bottom sheet for
 * sharing an invite link to WeChat. The companion show() creates this view, puts it in a Dialog
 * and calls setupDialog, which sizes the window, fills the labels and adds one EnergyNumberItem
 * per info entry. showDialog builds the QMUIBottomSheet kept in dialog; its two options reach
 * shareToPlatform through submitSign, and the share callbacks come back here to close that sheet.
 * Because dialog is lateinit, showDialog must run before shareToPlatform, dialogOf or any share
 * callback, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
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
import com.evvitix.android.databinding.FlexTagBinding
import com.evvitix.android.model.SignResultBean
import com.evvitix.android.widget.custom.ToastUtil2

/**
 * Serves as the UMShareListener for its own ShareAction, so every share outcome closes the bottom
 * sheet held in dialog.
 */
class DialogGetEnergy constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr), UMShareListener {

    private val logTag: String = "DialogSignSuccessIntro-->"
    private lateinit var mContext: Context
    private lateinit var binding: FlexTagBinding
    /**
     * Assigned only in showDialog and replaced on each call, so it always refers to the latest
     * sheet.
     */
    private lateinit var dialog: QMUIBottomSheet
    /**
     * Created once per view and reused by every share, so a platform set by an earlier call stays
     * set.
     */
    private lateinit var shareAction: ShareAction

    init {
        initBinding(context)
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        ToastUtil2.show(mContext, R.string.share_cancel)
        dialog.cancel()
    }

    /**
     * Errors close the sheet without a toast, unlike cancel and success.
     */
    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        dialog.cancel()
    }

    override fun onResult(share_media: SHARE_MEDIA) {
        ToastUtil2.show(mContext, R.string.share_success)
        dialog.cancel()
    }

    /**
     * The sheet closes as soon as the share starts, before any result arrives.
     */
    override fun onStart(share_media: SHARE_MEDIA) {
        dialog.cancel()
    }

    private fun initBinding(context: Context) {
        mContext = context
        binding = FlexTagBinding.inflate(LayoutInflater.from(context), this, true)
        // The cast requires an Activity context; any other Context throws ClassCastException
        // during construction.
        shareAction = ShareAction(context as Activity)
    }

    fun setupDialog(myDialog: Dialog, signDetail: SignResultBean) {
        myDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
        myDialog.window!!.setGravity(Gravity.CENTER)
        // Overrides the setCancelable(false) from show(), so the dialog ends up cancelable by back
        // press.
        myDialog.setCancelable(true)
        binding.firstIcon.setOnClickListener(DismissDialogClickListener(myDialog))
        binding.innerRow.setOnClickListener(NoOpClickListener.instance)
        binding.root.setOnClickListener(DismissDialogTapListener(myDialog))
        val layoutParam = binding.innerRow.layoutParams as RelativeLayout.LayoutParams
        // The card is 60 pixels narrower than the value from ScreenUtils.getScreenWidth(), leaving a margin on either
        // side.
        layoutParam.width = ScreenUtils.getScreenWidth() - 60
        binding.innerRow.layoutParams = layoutParam
        binding.thirdLabel.text = "${signDetail.getEnergyValue()}"
        binding.sixthLabel.text = "${signDetail.getUserTotalEnergy()}"
        myDialog.show()
        binding.secondLabel.text = mContext.getString(R.string.free, signDetail.getNextGetEnergyValue())
        binding.fourthLabel.text = mContext.getString(R.string.invite_counts, signDetail.getInviteNum())
        binding.fifthLabel.text = mContext.getString(R.string.energy_counts, signDetail.getTimes())
        // Reads the first and last info entries, so an empty info list throws here; with a single
        // entry, both pairs come from that entry.
        binding.firstLabel.text = mContext.getString(R.string.energy_tips, signDetail.getInfoList()[0].getInviteNum(), signDetail.getInfoList()[0].getEnergyValue(),
                signDetail.getInfoList().last().getInviteNum(), signDetail.getInfoList().last().getEnergyValue())
        // Items are appended to flexContainer and never cleared, so calling setupDialog twice on
        // one view adds them a second time.
        for (i in 0 until signDetail.getInfoList().size) {
            val energyNumberItem = EnergyNumberItem(mContext)
            energyNumberItem.setDayAndEnergy(signDetail.getInfoList()[i].getInviteNum(),
                    signDetail.getInfoList()[i].getEnergyValue())
            binding.flexContainer.addView(energyNumberItem)
        }
        binding.outerRow.setOnClickListener(GetEnergyClickListener(this, signDetail))
    }

    // mode 1 shares to a WeChat chat, mode 2 to WeChat moments
    private fun shareToPlatform(mode: Int, signDetail: SignResultBean) {
        // A null or empty invite URL stops here with a toast and leaves the bottom sheet open.
        if (signDetail.getInvUrl().isNullOrEmpty()) {
            ToastUtil2.show(mContext, R.string.network_failure)
            return
        }
        // Any mode other than 1 or 2 keeps whatever platform shareAction already had from an
        // earlier call, and none if it had none.
        if (mode == 1) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        } else if (mode == 2) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        val share_title: String? = signDetail.getShareTitle()
        val invUrl = signDetail.getInvUrl()
        val umWeb = UMWeb(invUrl)
        // The thumbnail is decoded from MyApp.mContext resources rather than from mContext.
        val image = BitmapFactory.decodeResource(MyApp.mContext.resources, R.drawable.wear_share_thumb_icon)
        val umImage = UMImage(mContext, image)
        umWeb.setThumb(umImage)
        umWeb.setTitle(share_title)
        umWeb.setDescription(signDetail.getShareBody())
        shareAction.withMedia(umWeb)
        shareAction.setCallback(this)
        shareAction.share()
        // Runs right after share() is requested, without waiting for the listener callbacks, which
        // also cancel the sheet.
        dialog.dismiss()
    }

    /**
     * Each call builds a fresh QMUIBottomSheet and overwrites dialog, so later callbacks affect
     * only the newest sheet.
     */
    fun showDialog(signDetail: SignResultBean){
        dialog = QMUIBottomSheet(mContext)
        val inflate = View.inflate(mContext, R.layout.layout_dialog_share_owner, null)
        dialog.addContentView(inflate)
        val tv_share_wechat = inflate.findViewById<TextView>(R.id.tv_share_wechat)
        val tv_share_circle = inflate.findViewById<TextView>(R.id.tv_share_circle)
        tv_share_wechat.setOnClickListener(SignEnergyOneListener(this, signDetail))
        tv_share_circle.setOnClickListener(SignEnergyTwoListener(this, signDetail))
        dialog.show()
    }

    companion object {

        /**
         * Entry point; context must be an Activity because initBinding casts it.
         */
        fun show(context: Context, signDetail: SignResultBean) {
            val view = DialogGetEnergy(context)
            val myDialog = Dialog(context, R.style.FullDialog)
            myDialog.setContentView(view)
            myDialog.setCancelable(false)
            view.setupDialog(myDialog, signDetail)
        }

        @JvmStatic
        fun dialogOf(dialog: DialogGetEnergy): QMUIBottomSheet = dialog.dialog

        @JvmStatic
        fun submitSign(dialog: DialogGetEnergy, mode: Int, signDetail: SignResultBean) {
            dialog.shareToPlatform(mode, signDetail)
        }
    }
}
