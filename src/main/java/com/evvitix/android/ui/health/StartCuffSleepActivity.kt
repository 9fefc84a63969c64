/*
 * Runs a sleep-monitoring session. Setup marks monitoring as active in SleepState, stores the
 * start time, and posts SleepCheckRunnable through a SleepCheckHandler. onDestroy undoes each
 * step: it clears the flag, removes the handler's pending work and resets the stored start time to
 * 0. A sleep-report event delivered on the main thread only records RESULT_OK and does not close
 * the screen.
 */
package com.evvitix.android.ui.health

import actionbar.ui.helper.ActionBarHelper
import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.binding.CuffSleepBinding
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.SleepState
import com.evvitix.android.widget.custom.view.DialogCuffSleepTips
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 睡眠监测
 */
class StartCuffSleepActivity : AndiosBaseActivity<CuffSleepBinding>() {

    companion object {
        /**
         * These live in the companion, so they are shared by all instances; each new initViews
         * replaces the handler, and onDestroy needs initViews to have set it first.
         */
        private lateinit var handler: Handler
        private var startTime: Long = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cuff_sleep
    }


    override fun initViews() {
        ActionBarHelper(this)
        (findViewById<View>(R.id.rl_root) as ImageView).setImageResource(R.drawable.moonsbg)
        SleepState.sleepMonitoring = true
        if (LanguageUtils.shouldShowCuffSleepTips(this)) {
            DialogCuffSleepTips.show(this)
        }
        //记录开始测量时的时间
        startTime = System.currentTimeMillis()
        // The stored start time is cleared back to 0 in onDestroy when the session ends.
        LanguageUtils.setCuffSleepStartTime(this, startTime)
        val runnable = SleepCheckRunnable.instance
        handler = SleepCheckHandler(this, runnable)
        // The first check runs as soon as the main looper handles the post.
        handler.post(runnable) // 开始

    }


    override fun finish() {
        super.finish()
        // The exit animation is applied right after super.finish(), so the screen zooms out when
        // it closes.
        overridePendingTransition(R.anim.stay, R.anim.zoom_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        SleepState.sleepMonitoring = false
        // A null token removes every pending callback and message on this handler, which stops any
        // further checks.
        handler.removeCallbacksAndMessages(null)
        LanguageUtils.setCuffSleepStartTime(this, 0)
    }


    /**
     * Receives the sleep-report event on the main thread and only records RESULT_OK; the activity
     * stays open until the user leaves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        when (event.type) {
            EventType.EVENT_TYPE_RECEIVER_SLEEP_REPORT -> {
                //收到睡眠报告
                setResult(Activity.RESULT_OK)
            }
        }
    }

}
