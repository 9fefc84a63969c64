/*
 * Renders one entry of the user's own games in a RelativeLayout that inflates
 * ItemSleepRecordBinding at construction. setData takes a MyGameBean and fills in the name and
 * icon. It splits the step and reward descriptions into a plain prefix plus a number-with-unit
 * TextView whose color follows state. It then picks the header banner, title text and title color
 * by state. States 1 and 2 hide the icon, show the subtitle and align the title's right edge with
 * the header, but only state 1 enables the subtitle and gives it a listener.
 */
package com.evvitix.android.widget.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.evvitix.android.R
import com.evvitix.android.databinding.ItemSleepRecordBinding
import com.evvitix.android.model.MyGameBean

class ItemMyGame(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val logTag = "ItemSportGame-->"
    private lateinit var mContext: Context
    private lateinit var binding: ItemSleepRecordBinding

    /**
     * Static accessors give code outside the class the private binding and mContext; both are
     * lateinit, so they only hold values once init has run.
     */
    companion object {
        @JvmStatic
        fun getBinding(item: ItemMyGame): ItemSleepRecordBinding = item.binding

        @JvmStatic
        fun getHostContext(item: ItemMyGame): Context = item.mContext
    }

    /**
     * Runs during construction, so binding and mContext are set before setData can use them.
     */
    init {
        init(context)
    }

    // Shows the text before the number as is and the number with its unit in a state-dependent color.
    @SuppressLint("ResourceAsColor")
    private fun addRewardViews(
        reward: Int,
        descReward: String,
        actionRow: LinearLayout,
        state: Int
    ) {
        LogUtils.a("rogue", "indexOfNumber=" + descReward.indexOf(reward.toString()))

        // Unlike the sport game row, no space is appended: "Get 20 coupons" with reward 20 yields
        // exactly "Get ". If the digits are absent, indexOf returns -1 and substring throws.
        val defaultContent = descReward.substring(0, descReward.indexOf(reward.toString()))
        LogUtils.a("rogue", "defaultContent=" + defaultContent)

        val targetContent = "$reward ${mContext.getString(R.string.coupon)}"
        LogUtils.a("rogue", "targetContent=" + targetContent)

        val desc1TextView = TextView(mContext)
        desc1TextView.setTextColor(mContext.resources.getColor(R.color.order_dark))
        desc1TextView.textSize = 12F
        desc1TextView.text = defaultContent

        val desc2TextView = TextView(mContext)
        // Only state 0 tints the number pink; -1, 1, 2 and any other value fall to the gray
        // branch.
        when (state) {
            0 -> desc2TextView.setTextColor(mContext.resources.getColor(R.color.pink))
            else -> desc2TextView.setTextColor(mContext.resources.getColor(R.color.order_gray))
        }
        desc2TextView.textSize = 12F
        desc2TextView.text = targetContent
        actionRow.addView(desc1TextView)
        actionRow.addView(desc2TextView)


    }

    private fun init(context: Context) {
        this.mContext = context
        binding = ItemSleepRecordBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Aligns the view's right edge with the header view.
    private fun alignRight(titleText: TextView) {
        // Inside a RelativeLayout subclass, LayoutParams resolves to RelativeLayout.LayoutParams,
        // so this cast needs titleText to sit directly in a RelativeLayout. Assigning the params
        // back makes the view lay out again with the new rule.
        val layoutParams = titleText.layoutParams as LayoutParams
        layoutParams.addRule(ALIGN_RIGHT, R.id.header_layout)
        titleText.layoutParams = layoutParams
    }

    // Shows the text before the number as is and the number with its unit in a state-dependent color.
    @SuppressLint("ResourceAsColor")
    private fun addContentViews(
        stepNum: Int,
        descContent: String,
        itemLayout: LinearLayout,
        state: Int
    ) {
        LogUtils.a("rogue", "indexOfNumber=" + descContent.indexOf(stepNum.toString()))

        // The prefix ends at the first match of stepNum's digits: stepNum 3000 in "Walk 3000
        // steps" gives index 5 and the prefix "Walk ".
        val defaultContent = descContent.substring(0, descContent.indexOf(stepNum.toString()))
        LogUtils.a("rogue", "defaultContent=" + defaultContent)

        val targetContent = "$stepNum ${mContext.getString(R.string.motion_steps)}"
        LogUtils.a("rogue", "targetContent=" + targetContent)

        val desc1TextView = TextView(mContext)
        desc1TextView.setTextColor(mContext.resources.getColor(R.color.order_dark))
        desc1TextView.textSize = 12F
        desc1TextView.text = defaultContent

        val desc2TextView = TextView(mContext)
        when (state) {
            0 -> desc2TextView.setTextColor(mContext.resources.getColor(R.color.pink))
            else -> desc2TextView.setTextColor(mContext.resources.getColor(R.color.order_gray))
        }
        desc2TextView.textSize = 12F
        desc2TextView.text = targetContent
        itemLayout.addView(desc1TextView)
        itemLayout.addView(desc2TextView)

    }

    fun setData(data: MyGameBean) {
        binding.hintText.text = data.name
        addContentViews(
            data.stepNum,
            data.descContent,
            binding.contentLayout,
            data.state
        )

        addRewardViews(data.reward.toInt(), data.descReward, binding.bottomLayout, data.state)

        Glide.with(mContext).load(data.icon).into(binding.iconImage)

        // A state outside -1 to 2 leaves the banner, title and subtitle as inflated, while the
        // content and reward rows above are still filled.
        when (data.state) {
            -1 -> {
                binding.headerLayout.setBackgroundResource(R.drawable.healthy_sports_challenge_banner_tag_defeat)
                binding.titleText.text = mContext.getString(R.string.game_failed)
                binding.titleText.setTextColor(Color.parseColor("#777777"))
                alignRight(binding.titleText)
            }
            0 -> {
                binding.headerLayout.setBackgroundResource(R.drawable.healthy_sports_challenge_banner_tag_common_long)
                binding.titleText.setTextColor(Color.parseColor("#E54233"))
                // For doneNum 3 and totalDayNum 7, the two values fill the format arguments of
                // completed_progress in that order.
                binding.titleText.text =
                    mContext.getString(R.string.completed_progress, data.doneNum, data.totalDayNum)
            }
            1 -> {
                binding.headerLayout.setBackgroundResource(R.drawable.healthy_sports_challenge_banner_tag_complete)
                binding.titleText.text = mContext.getString(R.string.completed)
                binding.titleText.setTextColor(Color.parseColor("#1D8648"))
                // Hidden in states 1 and 2; no branch sets it back to visible.
                binding.iconImage.visibility = View.GONE
                alignRight(binding.titleText)

                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text =
                    mContext.getString(R.string.draw_reward, data.reward.toInt())
                // Enabled and given a listener holding data only here; state 2 disables the
                // subtitle and sets no listener on it.
                binding.subtitleText.isEnabled = true
                binding.subtitleText.setOnClickListener(MyGameItemClick(this, data))
            }
            2 -> {
                binding.headerLayout.setBackgroundResource(R.drawable.healthy_sports_challenge_banner_tag_complete)
                binding.titleText.text = mContext.getString(R.string.completed)
                binding.titleText.setTextColor(Color.parseColor("#1D8648"))
                binding.iconImage.visibility = View.GONE
                alignRight(binding.titleText)

                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = mContext.getString(R.string.draw_reward_done)
                binding.subtitleText.isEnabled = false
            }
        }

        // Set after the branch for every state, with the same bean that was passed to setData.
        binding.footerLayout.setOnClickListener(ItemMyGameClickListener(this, data))
    }
}
