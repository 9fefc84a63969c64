/*
 * Shows one sport game's details, read from a JSON extra, with a join button and a two-tab pager
 * listing task participants. start serializes the bean and launches the screen for a result.
 * initViews parses the bean first, fills the header, then builds two rows that each split a
 * description into plain text and a highlighted number. It then creates the fragments from the
 * bean's taskId and wires the tabs to the pager. The activity is also the tab bar's typeface
 * provider.
 */
package com.evvitix.android.ui.health

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.a.c_2
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.evvitix.android.R
import com.evvitix.android.adapter.GamePagerAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.ApplyGameBinding
import com.evvitix.android.model.SportGameBean
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.Logger
import common.widget.titlebar.TitleBar

class ApplyGameActivity : AndiosBaseActivity<ApplyGameBinding>(), QMUITabSegment.TypefaceProvider {

    companion object {
        /**
         * Callers get a result back through onActivityResult with request code 10086.
         */
        fun start(context: Activity, bean: SportGameBean) {
            var intent = Intent(context, ApplyGameActivity::class.java).apply {
                // The bean travels as a JSON string under the key "bean", which initViews reads
                // back with GsonUtils.
                putExtra("bean", GsonUtils.toJson(bean));
            }
            context.startActivityForResult(intent,10086)
        }
    }

    /**
     * Set only in initViews, and only when the "bean" extra is present.
     */
    private lateinit var bean: SportGameBean


    /**
     * Order matters: index 0 is the joined list and index 1 the completed list, matching the order
     * of tab1 and tab2.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var joinedPersonFragment: TaskPersonFragment
    private lateinit var completePersonFragment: TaskPersonFragment


    // Splits the description at the number: plain text first, then the highlighted amount.
    @SuppressLint("ResourceAsColor")
    private fun addRewardRow(reward: Int, descReward: String, listener: LinearLayout) {
        Logger.log("rogue", "indexOfNumber=" + descReward.indexOf(reward.toString()))
        // indexOf finds the first occurrence of the digits, e.g. reward 50 in "Win 50 points"
        // gives index 4, so the plain part is "Win " plus a space.
        var  defaultContent = descReward.substring(0, descReward.indexOf(reward.toString())) +" "
        Logger.log("rogue", "defaultContent=$defaultContent")
        // The highlighted part is the number followed by the R.string.fen text with no space,
        // unlike the step row.
        val targetContent =  reward.toString()+mContext.getString(R.string.fen)
        Logger.log("rogue", "targetContent=$targetContent")

        val contentTv = TextView(mContext)
        contentTv.setTextColor(mContext.resources.getColor(R.color.color_666666))
        contentTv.textSize = 12f
        contentTv.text = defaultContent
        val highLightTv = TextView(mContext)
        highLightTv.setTextColor(mContext.resources.getColor(R.color.main_color))
        highLightTv.textSize = 12f
        highLightTv.text = targetContent
        listener.addView(contentTv)
        listener.addView(highLightTv)
    }

    // Splits the description at the number: plain text first, then the highlighted step count.
    @SuppressLint("ResourceAsColor")
    private fun addStepRow(stepNum: Int, descContent: String, listener: LinearLayout) {
        // For "Walk 8000 steps" with stepNum 8000 the index is 5, giving plain text "Walk  " and
        // highlight "8000 " plus the step string. The first match wins, so stepNum 100 also
        // matches inside "1000".
        Logger.log("rogue", "indexOfNumber=" + descContent.indexOf(stepNum.toString()))
         // If stepNum's digits do not appear in descContent, indexOf returns -1 and the whole
         // description is used as the plain text.
         var defaultContent = descContent.substring(0, descContent.indexOf(stepNum.toString()).let { if (it < 0) descContent.length else it }) +" "
        Logger.log("rogue", "defaultContent=$defaultContent")
         val targetContent = stepNum.toString() +" "+ mContext.getString(R.string.step)
        Logger.log("rogue", "targetContent=$targetContent")


        val contentTv = TextView(mContext)
        contentTv.setTextColor(mContext.resources.getColor(R.color.color_666666))
        contentTv.textSize = 12f
        contentTv.text = defaultContent
        val highLightTv = TextView(mContext)
        highLightTv.setTextColor(mContext.resources.getColor(R.color.main_color))
        highLightTv.textSize = 12f
        highLightTv.text = targetContent
        listener.addView(contentTv)
        listener.addView(highLightTv)
    }


    override fun getLayoutId(): Int = R.layout.apply_game

    override fun initViews() {
        val titleBar = TitleBar(this)
        titleBar.setTitle(R.string.joining)
        titleBar.setLeftIcon(R.drawable.loading, DialogConfirmListener(this))
        // The header and both rows are filled only when the extra exists.
        if (intent.extras!!.get("bean") != null) {
            val json = intent.extras!!.get("bean") as String
            bean = GsonUtils.fromJson(json, SportGameBean::class.java)
            Glide.with(this).load(bean.backgroudImg).into(dataBinding.backgroundIv)
            dataBinding.titleTv.text = bean.name
            dataBinding.applyBtn.text = bean.descJoinCond
            addStepRow(bean.stepNum, bean.descContent, dataBinding.contentLy)
            // reward is converted with toInt before its digits are searched for in descReward.
            addRewardRow(bean.reward.toInt(), bean.descReward, dataBinding.rewardLy)
            dataBinding.applyBtn.setOnClickListener(ApplyClickListener(this))
        }

        // Both fragments take bean.taskId, so this must run after the bean is parsed; 0 and 1
        // select the joined and completed lists.
        joinedPersonFragment = TaskPersonFragment.Factory.newInstance(0,bean.taskId)
        completePersonFragment = TaskPersonFragment.Factory.newInstance(1,bean.taskId)
        fragments.add(joinedPersonFragment)
        fragments.add(completePersonFragment)

        dataBinding.tabLayout.setHasIndicator(true)
        dataBinding.tabLayout.setDefaultSelectedColor(resources.getColor(R.color.main_color))
        dataBinding.tabLayout.setDefaultNormalColor(resources.getColor(R.color.color_666666))
        dataBinding.tabLayout.setIndicatorPosition(false)
        // Font styling for both tab states comes from the three overrides at the end of this
        // class.
        dataBinding.tabLayout.setTypefaceProvider(this)

        dataBinding.tabLayout.setIndicatorWidthAdjustContent(true)
        dataBinding.tabLayout.setMode(QMUITabSegment.MODE_FIXED)

        val tab1 = QMUITabSegment.Tab(getString(R.string.can_join))
        tab1.c(c_2.c(this, 14))
        val tab2 =  QMUITabSegment.Tab(getString(R.string.finish_join))
        tab2.c(c_2.c(this, 14))

        // Tabs are added in the same order as the fragments list, so tab positions line up with
        // pager pages.
        dataBinding.tabLayout.addTab(tab1)
        dataBinding.tabLayout.addTab(tab2)

        dataBinding.viewPager.setAdapter(GamePagerAdapter(supportFragmentManager,fragments))

        dataBinding.tabLayout.addOnTabSelectedListener(TabSelectListener2(this))
        // Linking happens last, after the tabs, the adapter and the selection listener are all in
        // place.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager,false)
    }

    override fun isNormalTabBold(): Boolean = true

    override fun isSelectedTabBold(): Boolean = true


    /**
     * With no custom typeface, this provider only supplies bold text for normal and selected tabs.
     */
    override fun getTypeface(): Typeface? = null
}
