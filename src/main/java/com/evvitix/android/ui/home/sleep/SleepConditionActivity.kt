/*
 * Hosts three sleep list pages for day, week and month in a view pager driven by a tab bar. It
 * also offers buttons to share the current period, share the selected record, or open the sleep
 * alarm screen. The tab index is used both as the index into fragments and as the dtype handed to
 * ShareSleepMsgActivity. Page timing is reported to MobclickAgent between onResume and onPause.
 */
package com.evvitix.android.ui.home.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.qmuiteam.qmui.widget.QMUITabSegment
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.SleepConditionBinding
import com.evvitix.android.model.SleepStatisticsBean
import com.evvitix.android.utils.JsonUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.ToastUtils

class SleepConditionActivity : AndiosBaseActivity<SleepConditionBinding>(){

    override fun getLayoutId() = R.layout.activity_sleep_cond_detail

    /**
     * Filled once in setupViewPager in tab order. The pager adapter, the reselect listener and
     * shareSelectedRecord all index into it by tab position.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initViews() {
        supportActionBar?.i()

        dataBinding.shareTypeBtn.setOnClickListener {

            // Sends only the selected tab index as the type, with no record data, so the share
            // card falls back to its defaults.
            ShareSleepMsgActivity.startForType(this, dataBinding.tabSegment.selectedIndex)
        }

        dataBinding.shareRecordBtn.setOnClickListener { shareSelectedRecord() }


        dataBinding.alarmBtn.setOnClickListener { SleepAlarmActivity.start(this) }
    }

    /**
     * Reads the record held by the page under the selected tab. A null record shows a warning
     * toast, and otherwise its date, times and total are passed on with the tab index as dtype.
     */
    private fun shareSelectedRecord() {

        val index = dataBinding.tabSegment.selectedIndex
        val index1 = fragments.get(index)
        val currentFragment = index1 as SleepMsgListFragment

        val sleepBean: SleepStatisticsBean? = currentFragment.getSleepBean()

        if (sleepBean != null) {
            Logger.d("devlog", "sleepBean =${JsonUtils.toJson(sleepBean)}")
            ShareSleepMsgActivity.startWithDetails(this, index, sleepBean!!.recDate, sleepBean.beginTime, sleepBean.endTime, sleepBean.totalTime)
            overridePendingTransition(R.anim.move_right_in, R.anim.move_right_out);

        } else {
            ToastUtils.show(this, getString(R.string.warning_no_record_to_send));
        }
    }


    private fun setupViewPager() {
        // 0..2 is inclusive and creates three pages, matching the three tabs added below in the
        // same order.
        for (i in 0..2) {
            val fragment = SleepMsgListFragment.newInstance(i)
            fragments.add(fragment)
        }
        dataBinding.contentViewPager.adapter = SleepPagerAdapter(supportFragmentManager)
        dataBinding.tabSegment.setHasIndicator(true)
        dataBinding.tabSegment.setDefaultSelectedColor(resources.getColor(R.color.baseActivityColor))
        dataBinding.tabSegment.setDefaultNormalColor(resources.getColor(com.tencent.qcloud.tim.uikit.R.color.white))

        dataBinding.tabSegment.setIndicatorPosition(false)
        dataBinding.tabSegment.setIndicatorWidthAdjustContent(true)
        dataBinding.tabSegment.addTab(QMUITabSegment.Tab(getString(R.string.day)))
        dataBinding.tabSegment.addTab(QMUITabSegment.Tab(getString(R.string.zb_action_week)))
        dataBinding.tabSegment.addTab(QMUITabSegment.Tab(getString(R.string.month)))
        dataBinding.tabSegment.setupWithViewPager(dataBinding.contentViewPager, false)
        dataBinding.tabSegment.mode = QMUITabSegment.MODE_FIXED

        dataBinding.tabSegment.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onDoubleTap(index: Int) {
            }

            override fun onTabSelected(index: Int) {
                //翻页到选中的页码,并切换数据
                dataBinding.contentViewPager.setCurrentItem(index, false)
            }

            override fun onTabUnselected(index: Int) {
            }

            // Reselecting a tab calls that page's onResume directly, outside the normal lifecycle.
            override fun onTabReselected(index: Int) {
                fragments[index].onResume()

            }
        })
    }



    /**
     * The pages and tabs are built only after super.onCreate, with the title bar hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        setTitleBarVisible(false)
        setupViewPager()
    }


    /**
     * Pairs with onResume so each page start reported to MobclickAgent has a matching end.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd(SleepConditionActivity::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart(SleepConditionActivity::class.java.name)
        MobclickAgent.onEvent(this, "sleepanalysis_main")

    }

    /**
     * getCount and a both read the shared fragments list, so the pager shows exactly the pages
     * built in setupViewPager.
     */
    private inner class SleepPagerAdapter internal constructor(fm: FragmentManager) : androidx.fragment.app.v(fm) {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 复用 不需要destroy
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun a(position: Int): Fragment {
            return fragments[position]
        }

    }


    companion object {
        /**
         * The "sleepanalysis_main" event is recorded at launch here, and again by onResume each
         * time the screen resumes.
         */
        fun start(context: Context) {
            val intent = Intent(context, SleepConditionActivity::class.java)
            context.startActivity(intent)
            MobclickAgent.onEvent(context, "sleepanalysis_main")

        }
    }
}
