/*
 * Shows the detail screen for one sport game, using a game that start() turned into JSON and
 * passed in the "bean" extra. initViews decodes that game and fills in the cover image, the title
 * and the subtitle. It then adds two rows that split text around a highlighted number. Next it
 * builds two list fragments for the game's taskId and links them to a ViewPager through a two-tab
 * segment. The bean has to be assigned before the fragments are created, because both fragments
 * read bean.taskId.
 */
package com.evvitix.android.ui.health.sport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.evvitix.android.R
import com.evvitix.android.adapter.FragmentListAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.AppBarPagerBinding
import app.widget.titlebar.TitleBarHelper

class ApplyGameActivity : AndiosBaseActivity<AppBarPagerBinding>(), QMUITabSegment.TypefaceProvider {

    /**
     * The layout is bound into dataBinding, whose views initViews fills in.
     */
    override fun getLayoutId(): Int {
        return com.evvitix.android.R.layout.activity_apply_game
    }

    /**
     * The list order is the pager order: index 0 is the joined list and index 1 is the completed
     * list, matching the order in which tabs are added below.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * This is assigned only in initViews, and only when the "bean" extra is present; getBean reads
     * it for outside helpers.
     */
    private lateinit var bean: com.evvitix.android.model.SportGameBean
    private lateinit var joinedPersonFragment: com.evvitix.android.ui.health.sport.ApplyListFragment
    private lateinit var completePersonFragment: com.evvitix.android.ui.health.sport.ApplyListFragment

    override fun initViews() {
        val titleBar = TitleBarHelper(this)
        titleBar.setTitleRes(com.evvitix.android.R.string.Game_profile)
        titleBar.setRightIcon(com.evvitix.android.R.drawable.icon_title_info, ApplyGameIntroClick(this))
        // The extra holds the JSON string that start() writes under the same "bean" key, and it is
        // decoded back with GsonUtils.
        if (intent.extras!!.get("bean") != null) {
            bean = com.evvitix.android.utils.GsonUtils.fromJson(intent.extras!!.get("bean") as String, com.evvitix.android.model.SportGameBean::class.java)
            val requestManager = Glide.with(this)
            val requestBuilder = requestManager.load(bean.backgroudImg)
            requestBuilder.into(dataBinding.coverImage)
            dataBinding.titleView.text = bean.name
            dataBinding.subtitleView.text = bean.descJoinCond
            addStepRow(bean.stepNum, bean.descContent, dataBinding.topContainer)
            // The reward is converted with toInt() first, so its digits can be searched for inside
            // descReward.
            addRewardRow(bean.reward.toInt(), bean.descReward, dataBinding.bottomContainer)
            dataBinding.subtitleView.setOnClickListener(ApplyGameClick(this))
        }
        // Both fragments query the same taskId and differ only in the first argument, 0 for the
        // first tab and 1 for the second.
        joinedPersonFragment = com.evvitix.android.ui.health.sport.ApplyListFragment.companion.newInstance(0, bean.taskId)
        completePersonFragment = com.evvitix.android.ui.health.sport.ApplyListFragment.companion.newInstance(1, bean.taskId)
        fragments.add(joinedPersonFragment)
        fragments.add(completePersonFragment)

        // Both normal and selected tabs are drawn bold, because this activity acts as the typeface
        // provider.
        with(dataBinding.tabSegment) {
            setHasIndicator(true)
            setDefaultSelectedColor(this@ApplyGameActivity.resources.getColor(R.color.colorPrimary))
            setDefaultNormalColor(this@ApplyGameActivity.resources.getColor(com.evvitix.android.R.color.colorSecondText))
            setIndicatorPosition(false)
            setTypefaceProvider(this@ApplyGameActivity)
            setIndicatorWidthAdjustContent(true)
            setMode(QMUITabSegment.MODE_FIXED)
            val position: QMUITabSegment.Tab = QMUITabSegment.Tab(
                    getString(R.string.long_play_person))
            position.setTextSize(QMUIDisplayHelper.sp2px(this@ApplyGameActivity, 14))
            val complete: QMUITabSegment.Tab = QMUITabSegment.Tab(
                    getString(com.evvitix.android.R.string.short_play_person))
            complete.setTextSize(QMUIDisplayHelper.sp2px(this@ApplyGameActivity, 14))

            // Tabs must be added in the same order as the fragments, since the tab index selects
            // the pager page.
            addTab(position)
            addTab(complete)
        }
        dataBinding.viewPager.adapter = FragmentListAdapter(supportFragmentManager, fragments)
        dataBinding.tabSegment.addOnTabSelectedListener(ApplyGameTabListener(this))
        // The false argument keeps the two tabs built above instead of taking titles from the
        // adapter.
        dataBinding.tabSegment.setupWithViewPager(dataBinding.viewPager, false)
    }

    // Adds the description text up to the number, followed by the highlighted number and its unit
    @SuppressLint("ResourceAsColor")
    private fun addStepRow(number: Int, content: String, layout: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=" + content.indexOf(number.toString(), 0, false))
        // Everything before the first occurrence of the step number becomes the plain prefix. If
        // the number does not appear in content, indexOf returns -1 and the whole content is the
        // prefix. For content "Walk 8000 a day" with number 8000, the prefix is "Walk  ".
        val defaultContent = content.substring(0, content.indexOf(number.toString(), 0, false).let { if (it < 0) content.length else it }) + " "
        LogUtils.a("rogue", "defaultContent=$defaultContent")
        // For number 8000 this builds "8000 " followed by the steps string, shown in the primary
        // color after the grey prefix.
        val targetContent = number.toString() + " " + mContext.getString(R.string.steps)
        LogUtils.a("rogue", "targetContent=$targetContent")
        val defaultContentTextView = TextView(mContext)
        defaultContentTextView.setTextColor(mContext.resources.getColor(com.evvitix.android.R.color.colorSecondText))
        defaultContentTextView.textSize = 12f
        defaultContentTextView.text = defaultContent
        val targetContentTextView = TextView(mContext)
        targetContentTextView.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        targetContentTextView.textSize = 12f
        targetContentTextView.text = targetContent
        layout.addView(defaultContentTextView)
        layout.addView(targetContentTextView)
    }

    /**
     * This splits reward text the way addStepRow splits step text. The prefix is content up to the
     * first occurrence of the number, plus one space, and the number is joined directly to the
     * reward_value string. For content "Win 50 a day" and number 50, the two views read "Win  "
     * and "50" followed by reward_value.
     */
    @SuppressLint("ResourceAsColor")
    private fun addRewardRow(number: Int, content: String, layout: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=" + content.indexOf(number.toString(), 0, false))
        val defaultContent = content.substring(0, content.indexOf(number.toString(), 0, false)) + " "
        LogUtils.a("rogue", "defaultContent=$defaultContent")
        val targetContent = number.toString() + mContext.getString(R.string.reward_value)
        LogUtils.a("rogue", "targetContent=$targetContent")
        val defaultContentTextView = TextView(mContext)
        defaultContentTextView.setTextColor(mContext.resources.getColor(R.color.colorSecondText))
        defaultContentTextView.textSize = 12f
        defaultContentTextView.text = defaultContent
        val targetContentTextView = TextView(mContext)
        targetContentTextView.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        targetContentTextView.textSize = 12f
        targetContentTextView.text = targetContent
        layout.addView(defaultContentTextView)
        layout.addView(targetContentTextView)
    }

    /**
     * Returning null keeps the tab segment's default typeface, and only the bold flags below
     * change it.
     */
    override fun getTypeface(): Typeface? {
        return null
    }

    override fun isNormalTabBold(): Boolean {
        return true
    }

    override fun isSelectedTabBold(): Boolean {
        return true
    }

    /**
     * These accessors expose private state to the helper classes that receive this activity.
     * Reading bean or joinedPersonFragment before initViews assigns them throws, because both are
     * lateinit.
     */
    companion object Companion {
        @JvmStatic
        fun getBean(activity: ApplyGameActivity) = activity.bean

        @JvmStatic
        fun getJoinedPersonFragment(activity: ApplyGameActivity) = activity.joinedPersonFragment

        /**
         * The bean is written under the same "bean" key that initViews reads. The screen is
         * started for a result, so the caller's onActivityResult receives request code 10086.
         */
        fun start(context: Activity, bean: com.evvitix.android.model.SportGameBean) {
            val intent = Intent(context, ApplyGameActivity::class.java)
            intent.putExtra("bean", com.evvitix.android.utils.GsonUtils.toJson(bean))
            context.startActivityForResult(intent, 10086)
        }
    }
}
