/*
 * A heart-rate record row that inflates child_record_item_heart into itself and fills it from a
 * HeartRateListBean record. bindRecord sets the rate, the HH:mm time, a tool icon and a danger
 * colour scheme, and gives the first row an extra top margin.
 */
package com.evvitix.android.widget.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.model.HeartRateListBean
import com.evvitix.android.utils.DateUtils

class ChildHeartRecordItem constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var rateTv: TextView
    private lateinit var timeTv: TextView
    private lateinit var typeImg: ImageView
    private lateinit var unitTv: TextView
    /**
     * Copy of the constructor context, set in both init and initViews; bindRecord reads colours
     * through it.
     */
    private var context: Context? = null

    private val logTag = "ChildHeartRecordItem-->"
    lateinit var container:RelativeLayout
    init {
        this.context = context
        initViews(context)
    }

    private fun initViews(context: Context) {
        this.context = context
        val view = LayoutInflater.from(context).inflate(
                R.layout.child_record_item_heart, this)
        container = view.findViewById(R.id.container)
        rateTv = view.findViewById(R.id.rateTv)
        timeTv = view.findViewById(R.id.timeTv)
        typeImg = view.findViewById(R.id.typeImg)
        unitTv = view.findViewById(R.id.unitTv)
    }

    @SuppressLint("SimpleDateFormat")
    fun bindRecord(position: Int, data: HeartRateListBean.DataListBean.HeartRateRecordListBean) {
        // Position 0 gets an 8 dp top margin; the cast needs container to sit in a RelativeLayout.
        if (position == 0){
            var params = container.layoutParams as LayoutParams
            params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 8)
            container.layoutParams = params
        }
        rateTv.text = data.heartRate
        timeTv.text = DateUtils.formatDate(data.recDate, "HH:mm")
        // toolType 0 selects the band tag, and any other value selects the brick tag.
        typeImg.setImageResource(if (data.toolType == 0) R.drawable.ic_child_circle_tag_band else R.drawable.ic_child_circle_tag_brick)
        if (data.isDanger) {
            rateTv.setTextColor(context!!.resources.getColor(R.color.child_tag_red))
            unitTv.setTextColor(context!!.resources.getColor(R.color.child_tag_red))
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size before it goes above the unit text.
            val drawable = resources.getDrawable(R.drawable.ic_child_unit_warn)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) //设置边界
            unitTv.setCompoundDrawables(null, drawable, null, null)
        } else {
            rateTv.setTextColor(context!!.resources.getColor(R.color.child_btm_txt))
            unitTv.setTextColor(context!!.resources.getColor(R.color.child_btm_txt))
        }
    }

    companion object
}
