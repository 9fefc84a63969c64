package com.evvitix.android.ui.health.heartRate

import android.widget.RelativeLayout
import com.evvitix.android.databinding.AbstractTripleTextBinding

class HeartRateCallback(private val owner: HeartRateFragment2) : HeartRateFragment.HeartRateListener {

    override fun onHeartRate(topMargin: Int) {
        val layoutParams = owner.binding.container.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = topMargin
        owner.binding.container.layoutParams = layoutParams
    }

    override fun onBindingReady(binding: AbstractTripleTextBinding) {
        owner.phoneFragment.contentBinding().centerText.setOnClickListener { v ->
            binding.rightSubSubText = "#"
        }
    }
}
