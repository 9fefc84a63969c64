package com.evvitix.android.ui.health.temperature

import android.view.ViewGroup

import com.evvitix.android.databinding.TripleLabelBinding

/**
 * Moves the fragment's container to follow the cuff page's offset, and lets the cuff page's button
 * start a measurement (or reset the chart while one runs) through LoginToggleClickListener.
 */
class TemperatureLayoutCallback(@JvmField val fragment: TemperatureFragment) : TemperatureCuffFragment.Callback {

    override fun onOffsetChanged(offset: Int) {
        // Any parent whose params carry margins will do (the layout's is a LinearLayout).
        val binding = TemperatureFragment.getBinding(fragment)
        val layoutParams = binding.rankContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = offset
        // Reassigning the params is what requests a new layout pass; editing topMargin alone does
        // not reposition the view.
        binding.rankContainer.layoutParams = layoutParams
    }

    override fun onBindingReady(binding: TripleLabelBinding) {
        binding.valueText.setOnClickListener(LoginToggleClickListener(this))
    }
}
