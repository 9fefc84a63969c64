/*
 * Fifth of six profile-editing pages, built around one radio group for eating habits. initViews
 * restores the edit bean that start() serialized as JSON under HEALTH_EXTRA, wires the page's
 * click and check listeners, and preselects the option saved on the user. start() and initViews
 * must keep the same extra key and bean type.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.content.Context
import android.content.Intent
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.FlexRadioFilterBinding
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils
import app.widget.titlebar.TitleBarHelper

/**
 * 信息编辑第5页
 * 是一个单选组
 */
class HealthFoodActivity : AndiosBaseActivity<FlexRadioFilterBinding>() {

    lateinit var healthEditInfoBean: HealthEditInfoBean

    override fun getLayoutId(): Int = R.layout.activity_health_food

    companion object {
        @JvmStatic
        fun getHealthEditInfo(activity: HealthFoodActivity): HealthEditInfoBean = activity.healthEditInfoBean

        fun start(content: Context, healthEditInfoBean: HealthEditInfoBean) {
            val intent = Intent(content, HealthFoodActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }

    }

    override fun initViews() {
        val titleBar = TitleBarHelper(this)
        val name = (getString(R.string.archives_information) + " " + "5" + "/" + "6")
        titleBar.setTitle(name)

        val intent = intent
        // extras!! throws when the activity is started with no extras, so launch it through
        // start().
        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            val healthEditInfoBeanJson = intent.extras!!.get("HEALTH_EXTRA") as String
            healthEditInfoBean = GsonUtils.fromJson(healthEditInfoBeanJson, HealthEditInfoBean::class.java)
        }
        dataBinding.labelOne.setOnClickListener(HealthFoodStartClickListener(this))
        dataBinding.optionGroup.setOnCheckedChangeListener(EatingHabitsCheckListener(this))
        dataBinding.labelOne.setOnClickListener(HealthFoodNextClickListener(this))

        // Values 1 to 4 check options one to four; any other value, 0 included, leaves the group
        // unchecked.
        when (mUserInfo.eatingHabits) {
            1 -> {
                dataBinding.optionOne.isChecked = true
            }
            2 -> {
                dataBinding.optionTwo.isChecked = true
            }
            3 -> {
                dataBinding.optionThree.isChecked = true
            }
            4 -> {
                dataBinding.optionFour.isChecked = true
            }
        }
    }
}
