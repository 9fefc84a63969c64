/*
 * Builds a full-screen popup whose content is this RelativeLayout, into which ToolbarItemBinding
 * is inflated at construction. The companion show() creates the view and a DialogTheme Dialog,
 * sets the view as the dialog's content, then hands the dialog to setDialog, so the view is
 * already attached when setDialog runs. setDialog sizes the window, gives each bound child a
 * listener built around the dialog, offsets labelText against the container, and shows the dialog
 * last.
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
import com.evvitix.android.databinding.ToolbarItemBinding

/**
 * 弹出界面
 */
class Dialog365Close constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val tag = "Dialog365Close-->";

    /**
     * Set in initView during construction and read later by setDialog to load the background
     * drawable.
     */
    private lateinit var mContext: Context
    private lateinit var binding: ToolbarItemBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        // With attachToRoot true the inflated root becomes a child of this layout, so binding.root
        // lives inside this view.
        binding = ToolbarItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setDialog(dialog: Dialog) {
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
        dialog.setCancelable(true)
        binding.iconView.setOnClickListener(DismissDialogButtonListener(dialog))
        // Giving parentContainer its own listener makes taps inside it land there instead of
        // reaching the root's listener.
        binding.parentContainer.setOnClickListener(NoOpViewListener.instance)
        binding.labelText.setOnClickListener(DismissDialogCancelListener(dialog))
        binding.root.setOnClickListener(DismissDialogCloseListener(dialog))

        // 按钮向下偏移背景图高度的一半，压在容器底边上
        val layoutParams =
            binding.labelText.layoutParams as RelativeLayout.LayoutParams
        val drawable = mContext.getDrawable(R.drawable.popupwindow_bg)
        // Half the drawable's minimum height after conversion through QMUIDisplayHelper.px2dp, negated. For example,
        // 100 gives -50. Integer division drops an odd remainder, so 101 also gives -50.
        layoutParams.bottomMargin =
            QMUIDisplayHelper.px2dp(mContext, drawable!!.minimumHeight) / 2 * -1;
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.container)

        binding.labelText.layoutParams = layoutParams
        dialog.show()
    }

    companion object Launcher {
        fun show(
            context: Context
        ) {
            val view = Dialog365Close(context)

            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.setContentView(view)
            // setDialog runs next and sets cancelable to true, so that value is the one the shown
            // dialog keeps.
            dialog.setCancelable(false)
            view.setDialog(dialog)
        }
    }
}
