/*
 * Fills a sport-game card from a SportGameBean: name, icon, a join-condition title, and two
 * description rows. In each row the first occurrence of a number is split off and shown
 * highlighted with a unit. setData drives everything and wires the footer click to
 * ItemSportGameClickListener. Each setData call appends new TextViews and never removes old ones,
 * so calling it twice on one card duplicates the rows.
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
import com.evvitix.android.databinding.ItemSleepRecordBinding
import com.evvitix.android.model.SportGameBean

class ItemSportGame constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var mContext: Context
    private val logTag = "ItemSportGame-->"
    private lateinit var binding: ItemSleepRecordBinding


    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        binding = ItemSleepRecordBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("ResourceAsColor")
    private fun addContentViews(value: Int, content: String, llContent: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=${content.indexOf(value.toString())}")
        val defaultContent =
            content.substring(0, content.indexOf(value.toString())) + " "
        LogUtils.a("rogue", "defaultContent=$defaultContent")
        val targetContent = "$value ${mContext.getString(R.string.tab_step)}"
        LogUtils.a("rogue", "targetContent=$targetContent")
        val defaultTextview = TextView(mContext)
        defaultTextview.setTextColor(mContext.resources.getColor(R.color.c_d0d0d0))
        defaultTextview.textSize = 12f
        defaultTextview.text = defaultContent

        val targetTextview = TextView(mContext)
        targetTextview.setTextColor(mContext.resources.getColor(R.color.c_F8D564))
        targetTextview.textSize = 12f
        targetTextview.text = targetContent

        llContent.addView(defaultTextview)
        llContent.addView(targetTextview)
    }


    @SuppressLint("ResourceAsColor")
    private fun addRewardViews(value: Int, content: String, llContent: LinearLayout) {
        LogUtils.a("rogue", "indexOfNumber=${content.indexOf(value.toString())}")
        val defaultContent =
            content.substring(0, content.indexOf(value.toString())) + " "
        LogUtils.a("rogue", "defaultContent=$defaultContent")
        val targetContent = "$value ${mContext.getString(R.string.coupon)}"
        LogUtils.a("rogue", "targetContent=$targetContent")
        val defaultTextview = TextView(mContext)
        defaultTextview.setTextColor(mContext.resources.getColor(R.color.c_d0d0d0))
        defaultTextview.textSize = 12f
        defaultTextview.text = defaultContent

        val targetTextview = TextView(mContext)
        targetTextview.setTextColor(mContext.resources.getColor(R.color.c_F8D564))
        targetTextview.textSize = 12f
        targetTextview.text = targetContent

        llContent.addView(defaultTextview)
        llContent.addView(targetTextview)
    }

    fun setData(data: SportGameBean) {
        binding.hintText.text = data.name

        addContentViews(data.stepNum, data.descContent, binding.contentLayout)

        // The reward is truncated by toInt before it is searched for, so a reward of 12.0 looks
        // for "12" in descReward; a fractional reward like 12.5 looks for "12".
        addRewardViews(data.reward.toInt(), data.descReward, binding.bottomLayout)

        Glide.with(mContext)
            .load(data.icon)
            .into(binding.iconImage)

        // Only a limit of exactly 1 appends the limit_game_reward text, formatted with that 1,
        // after a " | " separator and uses the game_challenge_btm divider. Every other value,
        // including 0, shows only descJoinCond with the _g divider.
        when (data.limitTimes) {
            1 -> {
                binding.dividerView.setBackgroundResource(R.drawable.game_challenge_btm)
                binding.titleText.text = "${data.descJoinCond} | ${
                    mContext.getString(
                        R.string.limit_game_reward,
                        data.limitTimes
                    )
                }"
            }

            else -> {
                binding.dividerView.setBackgroundResource(R.drawable.game_challenge_btm_g)
                binding.titleText.text = data.descJoinCond
            }
        }
        // Passing this card and the bean lets the footer click act on this specific game entry.
        binding.footerLayout.setOnClickListener(ItemSportGameClickListener(this,data))
    }

}
