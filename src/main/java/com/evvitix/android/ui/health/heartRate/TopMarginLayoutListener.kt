/*
 * After the next layout pass, sets the header layout's top margin to the phone page button's top,
 * then unregisters itself so this runs only once.
 */
package com.evvitix.android.ui.health.heartRate

import android.view.ViewTreeObserver
import android.view.ViewGroup

class TopMarginLayoutListener(private val owner: HeartRateFragment2) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layoutParams = owner.binding.headerLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = owner.phoneHeartFragment.buttonTop
        owner.binding.headerLayout.layoutParams = layoutParams
        owner.binding.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
