/*
 * Writes the picked minute label over characters two and three of remindHm, leaving the hour
 * untouched.
 */
package com.evvitix.android.ui.health.ai.remind

import com.evvitix.android.utils.quote.timeselector.view.PickerView

internal class MinuteSelectListener(private val activity: EditAlarmActivity) : PickerView.OnSelectListener {

    override fun onSelect(text: String) {
        activity.mBean.remindHm = activity.mBean.remindHm.replaceRange(2, 4, text)
    }
}
