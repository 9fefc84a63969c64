/*
 * After layout, sets the height of MountainFragment's statusLayout so it ends at the bottom of
 * emptyImage, then removes itself so it runs only once.
 */
package com.evvitix.android.ui.mountain

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

class PlanetLayoutListener(private val host: MountainFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val screenRate = ScreenUtils.getScreenHeight().toFloat() / ScreenUtils.getScreenWidth().toFloat()
        LogUtils.a("rogue", "scaleNumber=" + screenRate)
        LogUtils.a("rogue", "constNumber=" + 16f / 9f)

        val param: RelativeLayout.LayoutParams

        // Screens with a ratio below 16:9 get 100 px less. For example, 2560 by 1600 gives 1.6,
        // which is under 1.78, so the height is bottom - 100, while 2340 by 1080 gives 2.17 and
        // keeps bottom.
        val bottom = if (screenRate < 16f / 9f) {
           host.dataBinding.emptyImage.bottom - 100
        } else {
            host.dataBinding.emptyImage.bottom
        }

        param = host.dataBinding.statusLayout.layoutParams as RelativeLayout.LayoutParams
        param.height = bottom
        host.dataBinding.statusLayout.layoutParams = param
        host.dataBinding.statusLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
