package com.evvitix.android.ui.mine.healthInfo

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class HeightLineAligner(private val activity: HealthHeightActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // 横线与图标顶部对齐，身高文字的底边贴住横线
        val params = activity.dataBinding.line.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = activity.dataBinding.sb.top
        activity.dataBinding.line.layoutParams = params

        activity.dataBinding.tallTv.bottom = activity.dataBinding.line.top

        // Removed after the first pass, because the margin change above triggers another layout
        // that would run this again.
        activity.dataBinding.sb.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
