/*
 * Shows a full-screen popup built from IconHeaderBinding inflated into this RelativeLayout, with a
 * confirm action that can report to a MissionItem.MissionListener. The companion show() constructs
 * the view and a DialogTheme Dialog, sets the view as content, then calls setDialog. setDialog
 * sizes the window, attaches dialog-bound listeners to the icon, root and nameText, gives
 * containerLayout a listener of its own, offsets nameText against the container and then shows the
 * dialog.
 */
package com.evvitix.android.widget.custom.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.databinding.IconHeaderBinding

class Dialog365UnDraw constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val tag = "Dialog365UnDraw-->";
    private lateinit var mContext: Context
    private lateinit var binding: IconHeaderBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        binding = IconHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * missionCompleteListener may be null and is passed unchanged into the nameText listener,
     * together with this view and the dialog.
     */
    fun setDialog(dialog: Dialog, missionCompleteListener: MissionItem.MissionListener?) {
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
        dialog.setCancelable(true)
        binding.iconImage.setOnClickListener(DismissDialogBackListener(dialog))
        binding.containerLayout.setOnClickListener(NoOpTapListener.instance)
        binding.root.setOnClickListener(DismissDialogHideListener(dialog))
        binding.nameText.setOnClickListener(
            UnDrawConfirmClickListener(this@Dialog365UnDraw, missionCompleteListener, dialog)
        )

        // 按钮向下偏移背景图高度的一半，压在容器底边上
        val layoutParams =
            binding.nameText.layoutParams as RelativeLayout.LayoutParams
        val drawable = mContext.getDrawable(R.drawable.popupwindow_bg)
        // Negative half height, after QMUIDisplayHelper.px2dp, pushes the button down so its centre sits on the
        // anchor's bottom edge. For example, 80 gives -40.
        layoutParams.bottomMargin =
            QMUIDisplayHelper.px2dp(mContext, drawable!!.minimumHeight) / 2 * -1;
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.container)

        binding.nameText.layoutParams = layoutParams
        // The dialog is shown only after the listeners and layout changes above are in place.
        dialog.show()
    }

    companion object Launcher {
        @JvmStatic
        fun contextOf(draw: Dialog365UnDraw): Context = draw.mContext

        fun show(
            context: Context, missionCompleteListener: MissionItem.MissionListener?
        ) {
            val view = Dialog365UnDraw(context)
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.setContentView(view)
            // setDialog runs right after this and sets cancelable back to true.
            dialog.setCancelable(false)
            view.setDialog(dialog, missionCompleteListener)
        }
    }
}
