package com.evvitix.android.ui.health.heartRate

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class TopMarginLayoutListener(private val owner: HeartRateFragment2) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layoutParams = owner.binding.container.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = owner.phoneFragment.containerTopMargin()
        owner.binding.container.layoutParams = layoutParams
        owner.binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
