/*
 * Fills one game card from a MyGameBean. setData sets the name, appends a description row and a
 * reward row built by addStepRow and addRewardRow, and loads the icon with Glide. It then styles
 * the footer and action views according to the state code. The layout is inflated once in init
 * into this RelativeLayout, and every later method reads the binding and context stored there.
 * States -1, 0, 1 and 2 each choose a footer background, label and colour, and only state 1 puts a
 * click listener on the action row.
 */
package com.evvitix.android.widget.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.evvitix.android.R
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.AbstractDetailBinding
import com.evvitix.android.model.MyGameBean
import com.evvitix.android.utils.GsonUtils

@SuppressLint("ViewConstructor")
class ItemMainMyGame constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {
    private val tag = "ItemSportGame-->"
    /**
     * Set in initView during construction; being lateinit, reading it before then would throw.
     */
    private lateinit var mContext: Context
    private lateinit var binding: AbstractDetailBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Passing true attaches the inflated views to this layout at once, so no addView call is
        // needed afterwards.
        binding = AbstractDetailBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @SuppressLint("ResourceAsColor")
    private fun addRewardRow(
        stepNum: Int, content: String,
        layout: LinearLayout, state: Int
    ) {

        // Splits content at the first occurrence of the reward digits. The text before them keeps
        // the secondary colour, and the number is rebuilt with the coin string. For example,
        // reward 50 in "Finish to earn 50 today" gives the prefix "Finish to earn " and the target
        // "50 " plus the coin text; " today" is not shown.
        LogUtils.a("rogue", "indexOfNumber=${content.indexOf(stepNum.toString())}")
        val indexOfNumber = content.indexOf(stepNum.toString())

        // default
        val defaultContent = content.substring(0, indexOfNumber)
        LogUtils.a("rogue", "defaultContent=$defaultContent")

        // target
        val targetContent =
            stepNum.toString() + " " + mContext.getString(R.string.coin)
        LogUtils.a("rogue", "targetContent=$targetContent")

        val defaultTV = TextView(mContext)
        defaultTV.setTextColor(mContext.resources.getColor(R.color.text_second_line))
        defaultTV.textSize = 12F
        defaultTV.text = defaultContent

        val targetTV = TextView(mContext)
        // State 0 shows the number in the first-line colour, and every other state, including -1,
        // uses the cf5a623 colour.
        if (state == 0) {
            targetTV.setTextColor(mContext.resources.getColor(R.color.text_first_line))
        } else {
            targetTV.setTextColor(mContext.resources.getColor(R.color.cf5a623))
        }

        targetTV.textSize = 12F
        targetTV.text = targetContent

        layout.addView(defaultTV)
        layout.addView(targetTV)
    }

    private fun alignRight(view: TextView) {
        // Inside this class LayoutParams resolves to RelativeLayout.LayoutParams, so the view's
        // parent must be a RelativeLayout or the cast fails.
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.header_layout)
        // Setting the params back makes the view request a new layout, which is what applies the
        // added rule.
        view.layoutParams = layoutParams
    }

    @SuppressLint("ResourceAsColor")
    private fun addStepRow(
        stepNum: Int, content: String,
        layout: LinearLayout, state: Int
    ) {

        LogUtils.a("rogue", "indexOfNumber=${content.indexOf(stepNum.toString())}")
        // indexOf returns -1 when the digits of stepNum are not in content, and the whole content
        // is then the prefix; the first match is used, so a smaller number inside the prefix text
        // would cut it early.
        val indexOfNumber = content.indexOf(stepNum.toString()).let { if (it < 0) content.length else it }

        // default
        val defaultContent = content.substring(0, indexOfNumber)
        LogUtils.a("rogue", "defaultContent=$defaultContent")

        // target
        val targetContent =
            stepNum.toString() + " " + mContext.getString(R.string.steps)
        LogUtils.a("rogue", "targetContent=$targetContent")

        // For example, stepNum 8000 with content "Walk 8000 steps today" gives the grey prefix
        // "Walk " and the target "8000 " plus the steps string; the words after the number are
        // dropped.
        val defaultTV = TextView(mContext)
        defaultTV.setTextColor(mContext.resources.getColor(R.color.text_second_line))
        defaultTV.textSize = 12F
        defaultTV.text = defaultContent

        val targetTV = TextView(mContext)
        if (state == 0) {
            targetTV.setTextColor(mContext.resources.getColor(R.color.text_first_line))
        } else {
            targetTV.setTextColor(mContext.resources.getColor(R.color.cf5a623))
        }
        targetTV.textSize = 12F
        targetTV.text = targetContent

        layout.addView(defaultTV)
        layout.addView(targetTV)
    }

    fun setData(data: MyGameBean) {
        // Rows are appended to noteLayout and headerLayout without clearing them first, so each
        // call adds four TextViews to whatever those layouts already hold.
        LogUtils.a("rogue", "MyGameBean = " + GsonUtils.toJson(data))

        binding.penText.text = data.name
        addStepRow(data.stepNum, data.descContent, binding.noteLayout, data.state)
        val reward = data.reward
        // reward goes through toInt before descReward is searched, so the digits matched are those
        // of that integer form, which is also the form the draw_reward text uses.
        addRewardRow(reward.toInt(), data.descReward, binding.headerLayout, data.state)

        // The request is made with the application instance, not this view's context, so it is
        // tied to the app's lifetime rather than to the screen showing this card.
        Glide.with(MyApp.instance)
            .load(data.icon)
            .into(binding.iconImage)

        // A state outside -1 to 2 leaves the footer, label and action row as they already were.
        when (data.state) {
            // 已失败
            -1 -> {
                binding.footerLayout.setBackgroundResource(R.drawable.rect_round_d8d8d8)
                binding.buttonRow.text = mContext.getString(R.string.game_failed)
                binding.buttonRow.setTextColor(Color.parseColor("#777777"))
                alignRight(binding.buttonRow)
            }
            0 -> {
                // 进行中
                binding.footerLayout.setBackgroundResource(R.drawable.rect_round_ffcaa8)
                binding.buttonRow.setTextColor(Color.parseColor("#E54233"))
                binding.buttonRow.text =
                    mContext.getString(R.string.daily_game_day,
                        data.doneNum,
                        data.totalDayNum
                    )
            }
            1 -> {
                // 可领取
                binding.footerLayout.setBackgroundResource(R.drawable.rect_round_bde6d5)
                binding.buttonRow.text = mContext.getString(R.string.completed)
                binding.buttonRow.setTextColor(Color.parseColor("#1D8648"))
                // States 1 and 2 hide the icon and show the action row, and no other branch here
                // changes the visibility of either.
                binding.iconImage.visibility = GONE
                alignRight(binding.buttonRow)
                // 领取按钮
                binding.actionRow.visibility = VISIBLE
                binding.actionRow.text =
                    mContext.getString(R.string.draw_reward, data.reward.toInt())
                binding.actionRow.isEnabled = true
                binding.actionRow.setOnClickListener(
                    DrawClickListener(
                        this,
                        data
                    )
                )
            }
            2 -> {
                // 已领取
                binding.footerLayout.setBackgroundResource(R.drawable.rect_round_bde6d5)
                binding.buttonRow.text = mContext.getString(R.string.completed)
                binding.buttonRow.setTextColor(Color.parseColor("#1D8648"))
                binding.iconImage.visibility = GONE
                alignRight(binding.buttonRow)
                // 领取按钮
                binding.actionRow.visibility = VISIBLE
                binding.actionRow.text =
                    mContext.getString(R.string.draw_reward_done)
                // In this branch the action row is disabled and no listener is attached.
                binding.actionRow.isEnabled = false
            }
        }
        // The whole card gets this listener whatever the state, and the listener is given this
        // view and the bean.
        binding.relativeLayout.setOnClickListener(
            GameItemClickListener(
                this,
                data
            )
        )
    }

    companion object {
        /**
         * These expose the private binding and context to code outside the class, given only an
         * ItemMainMyGame.
         */
        @JvmStatic
        fun getBinding(game: ItemMainMyGame): AbstractDetailBinding = game.binding

        @JvmStatic
        fun getGameContext(game: ItemMainMyGame): Context = game.mContext
    }
}
