/*
 * Builds a full-screen share card for a bounty from a BountyShareInfoBean and hosts it in a
 * Dialog. The companion show creates this view and a Dialog, and the member show fills the card,
 * sizes the window and wires every click listener. prepareCapture builds the card's drawing cache
 * and, one second later, runs a capture task. shareBitmap sends a bitmap through the Umeng
 * ShareAction with this view as callback, so each of onResult, onError and onCancel destroys the
 * drawing cache and dismisses the dialog; saveBitmap writes a bitmap to external storage as a
 * JPEG.
 */
package com.evvitix.android.widget.custom.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.evvitix.android.R
import com.evvitix.android.databinding.ProfileHeaderBinding2
import com.evvitix.android.model.BountyShareInfoBean
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.QrCodeUtil
import com.evvitix.android.utils.ToastHelper
import com.evvitix.android.widget.custom.CircleImageView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The context passed in must be an Activity, because init and the toast calls cast it to one.
 */
class DialogBountyShare(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), UMShareListener {

    private val TAG = "DialogSignSuccessIntro-->"

    private lateinit var context: Context
    private lateinit var dataBinding: ProfileHeaderBinding2
    /**
     * Null until show runs, so the share callbacks dismiss nothing before then.
     */
    private var dialog: Dialog? = null

    private lateinit var shareAction: ShareAction

    init {
        init(context)
    }

    private fun init(context: Context) {
        this.context = context
        dataBinding = ProfileHeaderBinding2.inflate(LayoutInflater.from(context), this, true)
        // ShareAction needs an Activity, so a non-Activity context fails here with a
        // ClassCastException.
        shareAction = ShareAction(context as Activity)
    }

    /**
     * Overrides the cancelable flag set by the companion show, so the dialog ends up cancelable.
     */
    fun show(dialog: Dialog, data: BountyShareInfoBean) {
        this.dialog = dialog

        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCancelable(true)

        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        LogUtils.a("width=$width height = $height hasBar=${BarUtils.isNavBarVisible(dialog.window!!)}")
        // Integer division: 1920/1080 gives 1 and takes the branch, while 2400/1080 gives 2 and
        // skips it, so only screens less than twice as tall as wide are adjusted.
        if (height / width <= 1) {
            if (BarUtils.isNavBarVisible(dialog.window!!)) {
                val params = dataBinding.cardLayout.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 0
                // The card is anchored above navLayout with a 30 px bottom margin so the visible
                // navigation bar does not cover it.
                params.addRule(ABOVE, R.id.navLayout)
                params.bottomMargin = 30
                dataBinding.cardLayout.layoutParams = params
            }
        }

        dataBinding.root.setOnClickListener(DismissOnlyDialogListener(dialog))
        dataBinding.cardLayout.setOnClickListener(NoOpClickListener2.INSTANCE)
        dataBinding.bottomLayout.setOnClickListener(IgnoreClickListener.INSTANCE)

        // width = 280
        val params = dataBinding.cardLayout.layoutParams as RelativeLayout.LayoutParams
        // This runs after the navigation-bar branch, reusing the same layout params, so both
        // adjustments are kept.
        params.width = QMUIDisplayHelper.dp2px(context, 280)
        dataBinding.cardLayout.layoutParams = params
        dataBinding.cardLayout.setRadius(QMUIDisplayHelper.dp2px(context, 12))

        Glide.with(context).load(data.originatorHeadImage).into(dataBinding.avatar)
        dataBinding.titleText.text = data.originator

        dataBinding.leftText.text = data.name

        // A multi-day bounty shows a start ~ end range, and otherwise only the start date is
        // shown, both in the M月dd日 pattern.
        dataBinding.detailText.text = if (data.totalDayNum > 1) {
            "${DateUtils.formatDate(data.startDate, "M月dd日")} ~ ${DateUtils.formatDate(data.endDate, "M月dd日")}"
        } else {
            "${DateUtils.formatDate(data.startDate, "M月dd日")}"
        }

        val countText = context.getString(R.string.bounty_params_persons, data.joinNum)
        dataBinding.countText.text = countText

        val infoText = data.groupPwd.toString()
        dataBinding.infoText.text = infoText

        // The QR code for webUrl is generated as a 400 by 400 bitmap.
        val bitmap = QrCodeUtil.createQrCode(data.webUrl, 400, 400)
        dataBinding.icon.setImageBitmap(bitmap)


        val nameText = context.getString(R.string.bounty_params_steps, data.stepNum)
        dataBinding.nameText.text = nameText

        val headers = data.memberHeadImageList
        // Heads from a copy of the list are added in order; the index-4 slot gets the fixed icon, so it
        // only appears when that list has at least five entries.
        val list = headers.toList()
        for (i in 0 until list.size) {
            val header = list[i]
            val view = CircleImageView(context)
            // the fifth slot shows a fixed icon instead of a member head image
            if (i != 4) {
                Glide.with(context).load(header).into(view)
            } else {
                Glide.with(context).load(R.mipmap.xyby_dl_bt_icon_2x).into(view)
            }

            dataBinding.footerLayout.addView(view)
            val params = view.layoutParams as LinearLayout.LayoutParams
            view.setPadding(6, 6, 6, 6)
            // The margin is px2dp of 4, so the value converted from px is assigned as a pixel
            // margin.
            params.marginEnd = QMUIDisplayHelper.px2dp(context, 4)
            view.layoutParams = params
        }

        dataBinding.extraText.setOnClickListener(ShareItemClickListener(this, data))
        dataBinding.rightText.setOnClickListener(ShareItemClickListener2(this, data))
        dataBinding.statusText.setOnClickListener(ShareItemClickListener3(this, data))

        dataBinding.tagText.setOnClickListener(BountyShareClickListener(this, data))

        // The show listener is set before dialog.show() so it fires for this showing, while the
        // dismiss listener is attached afterwards.
        dialog.setOnShowListener(DialogShowListener(dialog))
        dialog.show()
        dialog.setOnDismissListener(DialogDismissListener(dialog))
    }

    private fun prepareCapture(useShareAction: Boolean,data: BountyShareInfoBean) {
        // The cache built here is the one destroyed by onCancel, onError and onResult.
        dataBinding.cardLayout.isDrawingCacheEnabled = true
        dataBinding.cardLayout.buildDrawingCache()
        // The task is delayed 1000 ms and receives this view, the useShareAction flag and the
        // data.
        dataBinding.cardLayout.postDelayed(BountyShareCaptureTask(this, useShareAction, data), 1000)
    }

    fun shareBitmap(bitmap: Bitmap) {
        val image = UMImage(context, bitmap)
        // The image serves as its own thumbnail.
        image.setThumb(image)
        shareAction.withMedia(image)
        // Registering this view as the callback routes the outcome to onStart, onResult, onError
        // or onCancel.
        shareAction.setCallback(this)

        shareAction.share()
    }

    @SuppressLint("WrongThread")
    fun saveBitmap(bitmap: Bitmap?, fileName: String) {
        // A null bitmap returns without writing a file or showing a toast.
        if (bitmap == null) {
            return
        }

        // The photo is written under the shared external storage root, in Evvitix/PhotoCache, and
        // the folder is created when absent.
        val path = Environment.getExternalStorageDirectory().absolutePath + "/Evvitix/PhotoCache"
        val folder = File(path)
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val file = File(folder, fileName)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            val out = FileOutputStream(file)
            val buffOut = BufferedOutputStream(out)
            // Written as JPEG at quality 90 through a buffered stream, which is flushed and then
            // closed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, buffOut)
            buffOut.flush()
            buffOut.close()

            // The toast and the scan task only run when no IOException was thrown; on failure the
            // stack trace is printed and nothing else happens.
            ToastHelper.showToast(context as Activity, context.getString(R.string.common_mine_export_image_tip))
            // The scan task is posted to the card's message queue with the written file.
            dataBinding.cardLayout.post(BountyShareScanTask(this, file))
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    override fun onCancel(share_media: SHARE_MEDIA?) {
        dataBinding.cardLayout.destroyDrawingCache()
        dialog?.dismiss()
    }

    override fun onStart(share_media: SHARE_MEDIA?) {}

    /**
     * Shows the error message as a toast before the same cleanup as onResult and onCancel.
     */
    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        ToastHelper.showToast(context as Activity, throwable?.message)
        dataBinding.cardLayout.destroyDrawingCache()
        dialog?.dismiss()
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        dataBinding.cardLayout.destroyDrawingCache()
        dialog?.dismiss()
    }

    /**
     * 加载器对象
     */
    companion object ShareLauncher {
        /**
         * Refers to the companion object itself, for callers that reach it through a static field.
         */
        @JvmField
        val launcher: ShareLauncher = this

        /**
         * These accessors expose private state of a DialogBountyShare to code outside the class.
         */
        @JvmStatic
        fun getBinding(share: DialogBountyShare): ProfileHeaderBinding2 = share.dataBinding

        @JvmStatic
        fun getDialog(share: DialogBountyShare): Dialog? = share.dialog

        @JvmStatic
        fun getShareAction(share: DialogBountyShare): ShareAction = share.shareAction

        /**
         * Delegates to the private prepareCapture.
         */
        @JvmStatic
        fun refresh(share: DialogBountyShare, useShareAction: Boolean, data: BountyShareInfoBean) = share.prepareCapture(useShareAction, data)

        /**
         * 显示Dialog
         */
        fun show(context: Context, data: BountyShareInfoBean) {

            val layout = DialogBountyShare(context)
            val dialog = Dialog(context, R.style.Dialog_Fullscreen_Share_Medals)
            dialog.setContentView(layout)
            // Set to false here, but layout.show then sets it back to true.
            dialog.setCancelable(false)

            layout.show(dialog, data)
        }

    }

}
