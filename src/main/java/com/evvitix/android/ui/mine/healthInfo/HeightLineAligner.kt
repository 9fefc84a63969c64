/*
 * Global-layout callback for the height screen that moves the divider to the top of the gender
 * icon and sits the height text on it, running only once.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class HeightLineAligner(private val activity: HealthHeightActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // 横线与图标顶部对齐，身高文字的底边贴住横线
        val params = activity.dataBinding.divider.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = activity.dataBinding.iconImage.top
        activity.dataBinding.divider.layoutParams = params

        activity.dataBinding.subtitleText.bottom = activity.dataBinding.divider.top

        // Unregistering keeps this from repeating on later layout passes.
        activity.dataBinding.iconImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
