/*
 * Fifth onboarding step: the user picks one of four eating habits, stored in
 * mUserInfo.eatingHabits as codes 1 to 4. The HealthEditInfoBean received as JSON is passed on
 * unchanged to HealthJobActivity. The radio group writes the choice, and the preset at the end
 * re-checks a saved one. The next button gets two listeners, and the later setOnClickListener call
 * replaces the first, so a click runs only the second handler, which opens the job step for every
 * code.
 */
package com.evvitix.android.ui.health

import android.content.Context
import android.content.Intent
import app.toolbar.title.TitleBar
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.HealthFoodBinding
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils

/**
 * desc: 目前饮食习惯是清淡
 *
 */
class HealthFoodActivity : AndiosBaseActivity<HealthFoodBinding>() {
    /**
     * This is assigned only when the HEALTH_EXTRA extra exists; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var healthEditInfoBean:HealthEditInfoBean
    override fun getLayoutId(): Int {
        return R.layout.activity_health_food
    }

    override fun initViews() {
        TitleBar(this).setTitle(getString(R.string.new_owner_setup) + " 5/6")
        // extras!! throws NullPointerException if the activity starts with no extras at all;
        // start() below always adds one.
        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            healthEditInfoBean = GsonUtils.fromJson(
                intent.extras!!["HEALTH_EXTRA"] as String,
                HealthEditInfoBean::class.java
            )
        }
        dataBinding.nextButton.setOnClickListener {
            HealthEventTracker.EventSender.send(
                4,
                Triple("content", HealthEventTracker.ParamsSender.build("next"), null)
            )
            when(mUserInfo.eatingHabits){
                3->{
                    HealthJobActivity.start(
                        this@HealthFoodActivity,
                        healthEditInfoBean
                    )
                }
                else->{}
            }
        }
        // Maps radio1 to radio4 onto codes 1 to 4, and any other id leaves the code unchanged.
        dataBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.radio1 -> {
                    mUserInfo.eatingHabits = 1
                }
                R.id.radio2 -> {
                    mUserInfo.eatingHabits = 2
                }
                R.id.radio3 -> {
                    mUserInfo.eatingHabits =3
                }
                R.id.radio4 -> {
                    mUserInfo.eatingHabits = 4
                }

            }
        }
        dataBinding.nextButton.setOnClickListener {
            when(mUserInfo.eatingHabits){
                3->{
                    HealthJobActivity.start(
                        this@HealthFoodActivity,
                        healthEditInfoBean
                    )
                }
                else->{
                    HealthJobActivity.start(
                        this@HealthFoodActivity,
                        healthEditInfoBean
                    )
                }
            }
        }

        // Checking a button fires the group listener above, which writes the same code back; a
        // code outside 1 to 4 checks nothing.
        when(mUserInfo.eatingHabits){
            1->{
                dataBinding.radio1.isChecked = true
            }
            2->{
                dataBinding.radio2.isChecked = true
            }
            3->{
                dataBinding.radio3.isChecked = true
            }
            4->{
                dataBinding.radio4.isChecked = true
            }

        }
    }
    companion object{
        /**
         * Serializes the bean to JSON under HEALTH_EXTRA, the key that initViews reads back.
         */
        fun start(
            content: Context,
            healthEditInfoBean: HealthEditInfoBean
        ) {
            val intent = Intent(content, HealthFoodActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }
    }
}
