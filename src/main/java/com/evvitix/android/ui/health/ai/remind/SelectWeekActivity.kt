/*
 * Lets the user pick the days an alarm repeats. The incoming "days" string is given to a
 * WeekDayAdapter along with a WeekSelectCallback. When back is pressed, the days field goes back
 * to the caller under "days" with RESULT_OK. startForDays launches the screen with request code
 * 1001, which is the code EditAlarmActivity checks for.
 */
package com.evvitix.android.ui.health.ai.remind

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitix.android.R
import com.evvitix.android.adapter.WeekDayAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.RecyclerBinding3
import app.widget.titlebar.TitleBarHelper

class SelectWeekActivity : AndiosBaseActivity<RecyclerBinding3>() {

    /**
     * Starts as the caller's string; its value at back press is what gets returned.
     */
    lateinit var days: String
    lateinit var adapter: WeekDayAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_select_week
    }

    override fun initViews() {
        days = intent.extras?.get("days") as String
        val helper = TitleBarHelper(this)
        helper.setTitle(this.getString(R.string.alarm_clock_repeat))
        helper.setBackClickListener(SelectWeekConfirmClickListener(this))
        adapter = WeekDayAdapter(this, days, WeekSelectCallback(this))

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        dataBinding.recyclerView.layoutManager = manager
        dataBinding.recyclerView.adapter = adapter
    }

    /**
     * Back always reports RESULT_OK, so the caller receives the days string even when nothing was
     * changed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("days", days)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        fun startForDays(activity: Activity, days: String) {
            val intent = Intent(activity, SelectWeekActivity::class.java)
            intent.putExtra("days", days)
            activity.startActivityForResult(intent, 1001)
        }
    }
}
