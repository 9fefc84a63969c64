package com.evvitix.android.ui.health.temperature

import android.widget.RelativeLayout

import com.evvitix.android.databinding.TripleLabelBinding

/**
 * Moves the fragment's container to follow the cuff's offset and lets a tap on the cuff's value
 * text cycle the temperature unit.
 */
class TemperatureLayoutCallback(private val fragment: TemperatureFragment) : TemperatureCuffFragment.TemperatureCuffCallback {

    override fun onOffsetChanged(topMargin: Int) {
        // The cast requires the container's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException here.
        val layoutParams = fragment.binding.container.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = topMargin
        // Reassigning the params is what requests a new layout pass; editing topMargin alone does
        // not reposition the view.
        fragment.binding.container.layoutParams = layoutParams
    }

    override fun onBindingReady(binding: TripleLabelBinding) {
        fragment.cuffeFragment.binding.valueText.setOnClickListener {
            val temperatureUnit = fragment.getTemperatureUnit()
            // Throws if the fragment has no unit yet; next() is called before the unit is passed
            // back to setTemperatureUnit.
            temperatureUnit!!.next()
            fragment.setTemperatureUnit(temperatureUnit)
        }
    }
}
