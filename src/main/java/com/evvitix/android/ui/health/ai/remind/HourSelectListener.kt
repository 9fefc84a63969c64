/*
 * Writes the picked hour label over the first two characters of remindHm, leaving the minutes
 * untouched.
 */
package com.evvitix.android.ui.health.ai.remind

import com.evvitix.android.utils.quote.timeselector.view.PickerView

internal class HourSelectListener(private val activity: EditAlarmActivity) : PickerView.OnSelectListener {

    override fun onSelect(text: String) {
        activity.mBean.remindHm = activity.mBean.remindHm.replaceRange(0, 2, text)
    }
}
