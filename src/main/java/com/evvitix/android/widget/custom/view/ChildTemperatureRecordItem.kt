/*
 * A temperature record row that inflates child_record_item_temperature into itself and fills it
 * from a TemperatureListBean record. bindRecord sets the reading, the HH:mm time and a fixed icon,
 * then colours the reading and unit by range, and gives the first row an extra top margin.
 */
package com.evvitix.android.widget.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.model.TemperatureListBean
import com.evvitix.android.utils.DateUtils

class ChildTemperatureRecordItem constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var rateTv: TextView
    private lateinit var timeTv: TextView
    private lateinit var typeImg: ImageView
    private lateinit var unitTv: TextView
    /**
     * Copy of the constructor context, set twice during construction and used for colour lookups.
     */
    private var context: Context? = null

    private val logTag = "ChildTemperatureRecordItem-->"
    lateinit var container:RelativeLayout
    init {
        this.context = context
        initViews(context)
    }

    private fun initViews(context: Context) {
        this.context = context
        val view = LayoutInflater.from(context).inflate(
                R.layout.child_record_item_temperature, this)
        container = view.findViewById(R.id.container)
        rateTv = view.findViewById(R.id.rateTv)
        timeTv = view.findViewById(R.id.timeTv)
        typeImg = view.findViewById(R.id.typeImg)
        unitTv = view.findViewById(R.id.unitTv)
    }

    @SuppressLint("SimpleDateFormat")
    fun bindRecord(position: Int, data: TemperatureListBean.DataListBean.TemperatureRecordListBean) {
        // Only position 0 gets the 8 dp top margin; the cast needs container to sit in a
        // RelativeLayout.
        if (position == 0){
            var params = container.layoutParams as LayoutParams
            params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 8)
            container.layoutParams = params
        }
        rateTv.text = data.temperature
        timeTv.text = DateUtils.formatDate(data.recDate, "HH:mm")
        typeImg.setImageResource(R.drawable.ic_child_circle_bottom)
        //低温：≤35
        //正常：>35 且 ≤37.4
        //中热：>37.4
        //高热：≥38.0
        var valueDouble = data.temperature.toDouble()
        if (35 < valueDouble && valueDouble <= 37.4) {
            // Green comes from the com.tencent.qcloud.tim.uikit resource class rather than this
            // app's R.
            rateTv.setTextColor(context!!.resources.getColor(com.tencent.qcloud.tim.uikit.R.color.green))
            unitTv.setTextColor(context!!.resources.getColor(com.tencent.qcloud.tim.uikit.R.color.green))
        } else if (37.4 < valueDouble && valueDouble < 38) {
            rateTv.setTextColor(context!!.resources.getColor(R.color.temp_orange))
            unitTv.setTextColor(context!!.resources.getColor(R.color.temp_orange))
        }else if (38 <= valueDouble ){
            rateTv.setTextColor(context!!.resources.getColor(R.color.child_tag_red))
            unitTv.setTextColor(context!!.resources.getColor(R.color.child_tag_red))
            val drawable: Drawable
            // Bounds are set to the minimum size because setCompoundDrawables uses the drawable's
            // own bounds when drawing it above the unit.
            drawable = resources.getDrawable(R.drawable.ic_temperature_warn)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) //设置边界
            unitTv.setCompoundDrawables(null, drawable, null, null)
        } else {
            rateTv.setTextColor(context!!.resources.getColor(R.color.child_btm_txt))
            unitTv.setTextColor(context!!.resources.getColor(R.color.child_btm_txt))
        }
    }

    companion object
}
