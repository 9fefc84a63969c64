/*
 * Shows one tool as a row with an icon, name, description, upgrade condition and a status label.
 * setItemData binds a ToolBean: it installs a click listener and sets the label's text and look,
 * and whether the row is enabled, from userState. The delete confirmation dialog is private, so it
 * is reached through the static showConfirmDialogFor. Its delete button hands the bean to
 * ToolDeleteListener.
 */
package com.evvitix.android.widget.custom.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tencent.qcloud.tim.uikit.R as UikitR
import com.evvitix.android.R
import com.evvitix.android.model.ToolBean
import com.evvitix.android.utils.AppDataCache

class ToolItem constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val mContext: Context = context
    private val logTag = "ToolItem-->"
    /**
     * These views are non-null without initializers because the init block below assigns all five
     * from the inflated layout before any method can use them.
     */
    var iconImg: ImageView
    var nameTv: TextView
    var descTv: TextView
    var contentTv: TextView
    var statusTv: TextView
    /**
     * Must be assigned before anything reads it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemListener
    /**
     * Builds a prompt naming the tool. Delete is passed to ToolDeleteListener with this item and
     * bean, and cancel only dismisses the dialog.
     */
    private fun showConfirmDialog(bean: ToolBean) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(R.string.prompt)
        alertDialog.setMessage(context.getString(R.string.delete_re, bean.name))
        alertDialog.setPositiveButton(
            R.string.defult_delete,
            ToolDeleteListener(this,bean)
        )
        alertDialog.setNegativeButton(UikitR.string.cancel, DialogInterface.OnClickListener { dialog, which -> dialog!!.dismiss() })
        alertDialog.show()
    }

    fun setItemData(data: ToolBean) {
        Glide.with(context)
            .load(data.icon)
            .into(iconImg)
        nameTv.text = data.name
        descTv.text = data.description
        contentTv.text = data.upgradeCond//升级条件
        // A new listener replaces the previous one each bind, so it always holds the latest bean.
        // Once isEnabled is set to false below, the row no longer delivers these clicks.
        setOnClickListener(
            ToolItemClickListener(this,data)
        )

        // Only state 2, install, leaves the row enabled. States 0, 1 and 3 disable it. State 0
        // sets no text color, so the label keeps whatever color it had. A value outside 0 to 3
        // changes neither the label nor isEnabled.
        when (data.userState) {
            0 -> {
                statusTv.text = "${context.getString(R.string.unowned)}   "
                statusTv.background = null
                isEnabled = false
            }
            1 -> {
                statusTv.text = "${context.getString(R.string.reset)}"
                statusTv.background = context.getDrawable(R.drawable.btn_get_gradient_shape)
                statusTv.setTextColor(context.resources.getColor(UikitR.color.white))
                isEnabled = false
            }
            2 -> {
                statusTv.text = "${context.getString(R.string.install)}"
                statusTv.background = context.getDrawable(R.drawable.btn_onclick_ripple_bg_t)
                statusTv.setTextColor(context.resources.getColor(R.color.color_115FE7))
                isEnabled = true
            }
            3 -> {
                statusTv.text = "${context.getString(R.string.install)}"
                statusTv.background = context.getDrawable(R.drawable.btn_no_getable_bg)
                statusTv.setTextColor(context.resources.getColor(R.color.white_10))
                isEnabled = false
            }
        }
        val language = AppDataCache.getLanguage(context)
        if ((!language.contains(""))) {
            var params = statusTv.layoutParams as RelativeLayout.LayoutParams
            params.marginEnd = QMUIDisplayHelper.dp2px(context, 16)
            statusTv.layoutParams = params
        }
    }

    init {
        // Inflating with this as the parent attaches item_dress_tool to the row, so findViewById
        // on the result finds the child views.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_dress_tool, this)
        iconImg = inflate.findViewById(R.id.iconImg)
        nameTv = inflate.findViewById(R.id.nameTv)
        descTv = inflate.findViewById(R.id.descTv)
        contentTv = inflate.findViewById(R.id.contentTv)
        statusTv = inflate.findViewById(R.id.statusTv)
    }

    companion object {
        @JvmStatic
        fun showConfirmDialogFor(item: ToolItem, bean: ToolBean) = item.showConfirmDialog(bean)
    }

    interface ItemListener {
        fun onItemClick()
    }
}
