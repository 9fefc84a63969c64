package com.evvitix.android.ui.health.heartRate

import android.view.ViewGroup
import com.evvitix.android.databinding.AbstractTripleTextBinding

/**
 * Listener of the phone (camera) page: its button starts a camera measurement or stops the running
 * one, and the chart container follows the top of that button.
 */
class HeartRateCallback(private val owner: HeartRateFragment2) : HeartRateFragment.HeartRateListener {

    override fun onHeartRate(topMargin: Int) {
        val layoutParams = owner.binding.headerLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin
        owner.binding.headerLayout.layoutParams = layoutParams
    }

    override fun onBindingReady(binding: AbstractTripleTextBinding) {
        binding.tvLeft.setOnClickListener {
            if (owner.measuring) owner.stopPhoneMeasurement() else owner.startPhoneMeasurement()
        }
    }
}
