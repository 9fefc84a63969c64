/*
 * Builds one row of a sport game list as a RelativeLayout that inflates its layout from
 * AbstractDetailBinding as soon as it is constructed. Callers then pass a SportGameBean to
 * setData. It fills in the name, loads the icon with Glide, and splits the step and reward
 * descriptions into two TextViews each, with the number part in its own color. The footer banner
 * and footer text depend on limitTimes, and the row's click listener is attached last.
 */
package com.evvitix.android.widget.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.evvitix.android.R
import com.evvitix.android.databinding.AbstractDetailBinding
import com.evvitix.android.model.SportGameBean

class ItemMainSportGame(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val logTag = "ItemSportGame-->"
    /**
     * Set in init from the constructor's context and then used for every string, color and Glide
     * lookup; being lateinit, reading it before init has run throws.
     */
    private lateinit var mContext: Context
    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this view
     * rather than replacing it.
     */
    private lateinit var binding: AbstractDetailBinding

    /**
     * Runs during construction, so binding and mContext already exist before any call to setData.
     */
    init {
        init(context)
    }

    // Shows the text before the number as is and the number with its unit in a second color.
    @SuppressLint("ResourceAsColor")
    private fun addRewardViews(reward: Int, descReward: String, actionRow: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=" + descReward.indexOf(reward.toString()))

        // Only the first occurrence of the reward digits counts: for descReward "Get 20 coupons"
        // and reward 20, indexOf gives 4 and defaultContent is "Get " plus one more space. If the
        // digits do not occur, indexOf returns -1 and substring(0, -1) throws.
        val defaultContent = descReward.substring(0, descReward.indexOf(reward.toString())) + " "
        LogUtils.a("rogue", "defaultContent=" + defaultContent)

        // The number part is rebuilt from reward and the coupon string instead of being cut from
        // descReward, so any text after the number in descReward is not shown.
        val targetContent = "$reward ${mContext.getString(R.string.coupon)}"
        LogUtils.a("rogue", "targetContent=" + targetContent)

        val desc1TextView = TextView(mContext)
        desc1TextView.setTextColor(mContext.resources.getColor(R.color.order_dark))
        desc1TextView.textSize = 12F
        desc1TextView.text = defaultContent

        val desc2TextView = TextView(mContext)
        desc2TextView.setTextColor(mContext.resources.getColor(R.color.pink))
        desc2TextView.textSize = 12F
        desc2TextView.text = targetContent
        // Added in this order, so the plain prefix sits before the colored part; earlier children
        // of the row are kept, and each call adds two more.
        actionRow.addView(desc1TextView)
        actionRow.addView(desc2TextView)


    }

    private fun init(context: Context) {
        this.mContext = context
        binding = AbstractDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Shows the text before the number as is and the number with its unit in a second color.
    @SuppressLint("ResourceAsColor")
    private fun addContentViews(stepNum: Int, descContent: String, itemLayout: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=" + descContent.indexOf(stepNum.toString()))

        // Same split as for the reward, at the first match of stepNum's digits: for stepNum 5 and
        // "Day 15: walk 5", indexOf("5") is 5, inside "15", so the prefix is "Day 1".
        val defaultContent = descContent.substring(0, descContent.indexOf(stepNum.toString())) + " "
        LogUtils.a("rogue", "defaultContent=" + defaultContent)

        val targetContent = "$stepNum ${mContext.getString(R.string.motion_steps)}"
        LogUtils.a("rogue", "targetContent=" + targetContent)

        val desc1TextView = TextView(mContext)
        desc1TextView.setTextColor(mContext.resources.getColor(R.color.order_dark))
        desc1TextView.textSize = 12F
        desc1TextView.text = defaultContent

        val desc2TextView = TextView(mContext)
        desc2TextView.setTextColor(mContext.resources.getColor(R.color.pink))
        desc2TextView.textSize = 12F
        desc2TextView.text = targetContent
        itemLayout.addView(desc1TextView)
        itemLayout.addView(desc2TextView)

    }

    fun setData(data: SportGameBean) {
        binding.penText.text = data.name
        // Steps go into noteLayout and the reward into headerLayout; both helpers rely on
        // mContext, which init has already set.
        addContentViews(data.stepNum, data.descContent, binding.noteLayout)

        addRewardViews(data.reward.toInt(), data.descReward, binding.headerLayout)

        Glide.with(mContext).load(data.icon).into(binding.iconImage)

        LogUtils.a("rogue", "descJoinCond = " + data.descJoinCond)
        // Only a limitTimes of exactly 1 gets the long banner and the appended limit text; 0, 2 or
        // any other value takes the short banner with descJoinCond alone.
        if (data.limitTimes == 1) {
            binding.footerLayout.setBackgroundResource(R.drawable.healthy_sports_challenge_banner_tag_common_long)
            binding.buttonRow.text =
                data.descJoinCond + " | " + mContext.getString(R.string.limit_game_reward, data.limitTimes)
        } else {
            binding.footerLayout.setBackgroundResource(R.drawable.healthy_sports_challenge_banner_tag_common_short)
            binding.buttonRow.text = data.descJoinCond
        }

        // A new listener wrapping this view replaces the previous one on each call.
        binding.relativeLayout.setOnClickListener(SportGameClickListener(this))
    }
}
