/*
 * Lets the user edit an alarm's repeat-day string and returns the edited string to the caller as
 * the activity result. The string arrives in the "days" extra and goes to WeekSelectAdapter, whose
 * callback overwrites the days field on each change. Going back returns the latest value, and
 * callers launch the screen through start with request code 1001.
 */
package com.evvitix.android.ui.home.remind

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.evvitix.android.R
import com.evvitix.android.adapter.WeekSelectAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.WeekSelectBinding

import view.titlebar.helper.TitleBarHelper

class SelectWeekActivity : AndiosBaseActivity<WeekSelectBinding>() {

    lateinit var days: String

    private lateinit var adapter: WeekSelectAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_select_week
    }

    override fun initViews() {
        // The "days" extra must be present and be a String, or the !! or the cast throws here.
        days = intent.extras!!.get("days") as String
        val title = TitleBarHelper(this)
        title.setTitle(getString(R.string.my_alarm_cycle))
        title.setOnBackClickListener { onBackPressed() }
        adapter = WeekSelectAdapter(this, days) { days = it }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        dataBinding.recyclerView.layoutManager = layoutManager

        dataBinding.recyclerView.adapter = adapter
    }

    /**
     * Back always reports RESULT_OK with the current days, even when nothing was changed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("days", days)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        fun start(activity: Activity, days: String) {
            val intent = Intent(activity, SelectWeekActivity::class.java)
            intent.putExtra("days", days)
            activity.startActivityForResult(intent, 1001)

        }
    }

}
