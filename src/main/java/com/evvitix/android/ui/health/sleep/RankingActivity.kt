package com.evvitix.android.ui.health.sleep

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.b_2
import com.blankj.utilcode.util.n_2
import com.qmuiteam.qmui.a.c_2
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.SignBaseBinding
import app.widget.titlebar.TitleBarHelper

/**
 * Screen that requests the sleep ranking as soon as its views are set up; the result is handled by
 * RankSleepCallback.
 */
class RankingActivity : AndiosBaseActivity<SignBaseBinding>() {
    override val layoutId: Int = R.layout.sign_base

    override fun initViews() {
        TitleBarHelper(this).setTitleRes(R.string.sleep_sleeproot2)
        exitWithAnimation()
        val heightRatio = n_2.a() / n_2.b()
        // Margins are tightened only when the ratio from n_2 is at most 1 and b_2 reports true for
        // the window; otherwise the layout file's margins stay.
        if (heightRatio<=1&& b_2.a(window)){
            val linearParams2 = dataBinding.titleTv.layoutParams as LinearLayout.LayoutParams
            linearParams2.setMargins(0,20,0,0)
            dataBinding.titleTv.layoutParams = linearParams2
            val linearParams3 = dataBinding.centerLy.layoutParams as LinearLayout.LayoutParams
            linearParams3.setMargins(0,30,0,0)
            dataBinding.centerLy.layoutParams = linearParams3
            val relativeLayoutParams = dataBinding.recvTv.layoutParams as RelativeLayout.LayoutParams
            // Side margins go through c_2.a with the context, while the top margins above are raw
            // pixel values.
            relativeLayoutParams.setMargins(c_2.a(context,26),0,c_2.a(context,26),10)
            dataBinding.recvTv.layoutParams = relativeLayoutParams
        }
    }

    private fun exitWithAnimation() {
        // Each call fires a fresh ranking request, so refreshRanking reloads the data the same way
        // initViews does.
        ApiRequests.instance.getRankSleep().execute(RankSleepCallback(this))
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, RankingActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * Lets callers outside the class, such as the callback, trigger a reload through the
         * private method.
         */
        fun refreshRanking(activity: RankingActivity) {
            activity.exitWithAnimation()
        }
    }
}
