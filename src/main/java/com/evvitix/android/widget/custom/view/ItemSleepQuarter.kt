package com.evvitix.android.widget.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.qmuiteam.qmui.a.c_2
import com.evvitix.android.R
import com.evvitix.android.databinding.ItemSleepQuarterBinding
import com.evvitix.android.model.SleepPercentBean
import com.evvitix.android.utils.DateUtils

class ItemSleepQuarter constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var mContext: Context
    private val logTag = "ItemSleepQuarter-->"
    private lateinit var binding: ItemSleepQuarterBinding
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        binding = ItemSleepQuarterBinding.inflate(LayoutInflater.from(context),this,true)
        val params: LayoutParams = binding.root.layoutParams as LayoutParams
        params.marginEnd = c_2.a(mContext, 5)
        binding.root.layoutParams = params
    }

    fun setData(data: SleepPercentBean.DetailBean) {
        when (data.dataType) {
            1 -> {
                binding.durationTv.setBackgroundResource(R.drawable.valuable_text_bg)
            }

            2 -> {
                binding.durationTv.setBackgroundResource(R.drawable.deep_content_bg)
            }

            3 -> {
                binding.durationTv.setBackgroundResource(R.drawable.shallow_text_bg)
            }
        }
        val start = data.startTime.split(*emptyArray<String>())
        val startHour = start[0].trim().toInt()
        val startMinute = start[1].trim().toInt()

        val end = data.endTime.split(*emptyArray<String>())
        val endHour = end[0].trim().toInt()
        val endMinute = end[1].trim().toInt()
        binding.durationTv.text = "${data.startTime}~${data.endTime} "
        binding.minTv.text =
            DateUtils.minutesBetween(
                startHour,
                startMinute,
                endHour,
                endMinute
            ) + mContext.getString(R.string.card_minute)
    }
}
