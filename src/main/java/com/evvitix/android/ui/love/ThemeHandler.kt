/*
 * Applies one of two text themes to a LoveFragment's header when a message arrives. The message's
 * obj must be a String: "1" selects white text and a dark status bar, and any other value selects
 * #1A0C06 text and a light status bar. Either way the choice is recorded in fragment.cover, the
 * bitmap is recycled and fragment.initAMap is set.
 */
package com.evvitix.android.ui.love

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.widget.TextView

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.evvitix.android.R

class ThemeHandler(private val fragment: LoveFragment, private val bitmap: Bitmap) : Handler() {

    /**
     * Runs on the looper of the thread that created this handler. requireView needs the fragment's
     * view to exist by then. The bitmap is recycled on every message, so it must not be drawn
     * after the first one.
     */
    override fun handleMessage(msg: Message?) {
        val darkFlag = msg?.obj as String
        if (darkFlag == "1") {
            fragment.requireView().findViewById<TextView>(R.id.daysTagTv).setTextColor(Color.WHITE)
            fragment.requireView().findViewById<TextView>(R.id.tvDi).setTextColor(Color.WHITE)
            fragment.requireView().findViewById<TextView>(R.id.tvTian).setTextColor(Color.WHITE)
            fragment.requireView().findViewById<TextView>(R.id.introTv).setTextColor(Color.WHITE)
            fragment.requireView().findViewById<TextView>(R.id.privacyTv).setTextColor(Color.WHITE)
            QMUIStatusBarHelper.setStatusBarDarkMode(fragment.activity)
            fragment.cover = true
        } else {
            fragment.requireView().findViewById<TextView>(R.id.daysTagTv).setTextColor(Color.parseColor("#1A0C06"))
            fragment.requireView().findViewById<TextView>(R.id.tvDi).setTextColor(Color.parseColor("#1A0C06"))
            fragment.requireView().findViewById<TextView>(R.id.tvTian).setTextColor(Color.parseColor("#1A0C06"))
            fragment.requireView().findViewById<TextView>(R.id.introTv).setTextColor(Color.parseColor("#1A0C06"))
            fragment.requireView().findViewById<TextView>(R.id.privacyTv).setTextColor(Color.parseColor("#1A0C06"))
            QMUIStatusBarHelper.setStatusBarLightMode(fragment.activity)
            fragment.cover = false
        }
        bitmap.recycle()
        fragment.initAMap = true
    }
}
