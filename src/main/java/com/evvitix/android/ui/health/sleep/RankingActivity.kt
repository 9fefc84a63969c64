/*
 * Shows the sleep ranking screen: initViews sets the title, issues the ranking request through
 * exitWithAnimation and, on some screen shapes, rewrites the margins of three views from the bound
 * layout. The request is enqueued with a RankSleepCallback that holds this activity. The
 * companion's refreshRanking sends the same request again, so it can run more than once for one
 * activity.
 */
package com.evvitix.android.ui.health.sleep

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.SignBaseBinding
import app.widget.titlebar.TitleBarHelper

class RankingActivity : AndiosBaseActivity<SignBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_rank_sleep

    override fun initViews() {
        TitleBarHelper(this).setTitleRes(R.string.sleep_sleeproot2)
        exitWithAnimation()
        // This is integer division, so a 1920x1080 screen gives 1 and takes the margin branch,
        // while a 2340x1080 screen gives 2 and keeps the layout's margins.
        val heightRatio = ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth()
        // Margins are tightened only when the screen height/width ratio is at most 1 and the
        // navigation bar is visible; otherwise the layout file's margins stay.
        if (heightRatio<=1&& BarUtils.isNavBarVisible(window)){
            // The casts require contentView and rootLayout to sit inside a LinearLayout and
            // titleView inside a RelativeLayout. Each edited params object is assigned back so
            // that the view applies it.
            val linearParams2 = dataBinding.contentView.layoutParams as LinearLayout.LayoutParams
            linearParams2.setMargins(0,20,0,0)
            dataBinding.contentView.layoutParams = linearParams2
            val linearParams3 = dataBinding.rootLayout.layoutParams as LinearLayout.LayoutParams
            linearParams3.setMargins(0,30,0,0)
            dataBinding.rootLayout.layoutParams = linearParams3
            val relativeLayoutParams = dataBinding.titleView.layoutParams as RelativeLayout.LayoutParams
            // Side margins go through QMUIDisplayHelper.dp2px, while the top margins above are raw
            // pixel values.
            relativeLayoutParams.setMargins(QMUIDisplayHelper.dp2px(context,26),0,QMUIDisplayHelper.dp2px(context,26),10)
            dataBinding.titleView.layoutParams = relativeLayoutParams
        }
    }

    private fun exitWithAnimation() {
        ApiRequests.instance.getRankSleep().enqueue(RankSleepCallback(this))
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, RankingActivity::class.java)
            context.startActivity(starter)
        }

        @JvmStatic
        fun refreshRanking(activity: RankingActivity) {
            activity.exitWithAnimation()
        }
    }
}
