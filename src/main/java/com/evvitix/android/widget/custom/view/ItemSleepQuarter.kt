/*
 * Shows one sleep segment as a row of two texts. The first text is the time range, with a
 * background chosen by segment type. The second text is the segment's length in minutes, worked
 * out from the parsed start and end clock times.
 */
package com.evvitix.android.widget.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.databinding.TwoTextBinding
import com.evvitix.android.model.SleepPercentBean
import com.evvitix.android.utils.DateUtils

class ItemSleepQuarter constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var mContext: Context
    private val logTag = "ItemSleepQuarter-->"
    private lateinit var binding: TwoTextBinding
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Inflating with attachToRoot true adds the layout's root to this RelativeLayout, so the
        // cast below expects RelativeLayout params on it.
        binding = TwoTextBinding.inflate(LayoutInflater.from(context),this,true)
        val params: LayoutParams = binding.root.layoutParams as LayoutParams
        params.marginEnd = QMUIDisplayHelper.dp2px(mContext, 5)
        binding.root.layoutParams = params
    }

    fun setData(data: SleepPercentBean.DetailBean) {
        // Type 1, 2 and 3 each pick a drawable; any other value leaves the background as it was,
        // which may be a previous segment's if the view is reused.
        when (data.dataType) {
            1 -> {
                binding.firstText.setBackgroundResource(R.drawable.valuable_text_bg)
            }

            2 -> {
                binding.firstText.setBackgroundResource(R.drawable.deep_content_bg)
            }

            3 -> {
                binding.firstText.setBackgroundResource(R.drawable.shallow_text_bg)
            }
        }
        // Times must be "H:M" text with two numeric parts; a missing colon throws IndexOutOfBounds
        // and non-digits throw NumberFormatException. For example, "22:30" gives hour 22 and
        // minute 30.
        val start = data.startTime.split(":")
        val startHour = start[0].trim().toInt()
        val startMinute = start[1].trim().toInt()

        val end = data.endTime.split(":")
        val endHour = end[0].trim().toInt()
        val endMinute = end[1].trim().toInt()
        // The trailing space keeps a gap before the second text, as in "22:30~23:15 ".
        binding.firstText.text = "${data.startTime}~${data.endTime} "
        // The minute count comes entirely from DateUtils.minutesBetween; the card_minute string is
        // appended as the unit.
        binding.secondText.text =
            DateUtils.minutesBetween(
                startHour,
                startMinute,
                endHour,
                endMinute
            ).toString() + mContext.getString(R.string.card_minute)
    }
}
