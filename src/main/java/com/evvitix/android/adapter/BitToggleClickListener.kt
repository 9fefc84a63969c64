package com.evvitix.android.adapter

import android.view.View

/**
 * Toggles one day in weekDayAdapter.days, which must hold at least 7 '0'/'1' characters. The
 * string is edited in reverse order and stored back in its own order.
 */
class BitToggleClickListener(private val weekDayAdapter: WeekDayAdapter, private val index: Int, private val holder: WeekDayAdapter.WeekDayViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 倒序后按位切换选中状态
        val days = StringBuilder(weekDayAdapter.days)
        days.reverse()
        // Only the iteration equal to index changes anything.
        for (i in 0..6) {
            if (index == i && index == 0) {
                // 第一项对应第6位
                if (days[6] != '1') {
                    days.setCharAt(6, '1')
                    holder.imageView.visibility = View.VISIBLE
                } else {
                    days.setCharAt(6, '0')
                    holder.imageView.visibility = View.GONE
                }
            } else if (index == i && index == 6) {
                // 最后一项对应第5位
                if (days[5] != '1') {
                    days.setCharAt(5, '1')
                    holder.imageView.visibility = View.VISIBLE
                } else {
                    days.setCharAt(5, '0')
                    holder.imageView.visibility = View.GONE
                }
            } else if (index == i && index != 6 && index != 0) {
                if (days[i - 1] == '1') {
                    days.setCharAt(i - 1, '0')
                    holder.imageView.visibility = View.GONE
                } else {
                    days.setCharAt(i - 1, '1')
                    holder.imageView.visibility = View.VISIBLE
                }
            }
        }
        // Reversed back to the stored order; the listener receives the new string after every tap.
        weekDayAdapter.days = days.reverse().toString().trim()
        weekDayAdapter.listener.onDaySelected(weekDayAdapter.days)
    }

}
