/*
 * Second onboarding step: the user picks sex 1 or 2, which is written both to the
 * HealthEditInfoBean received as JSON and to mUserInfo, and next opens the height step only once
 * the bean holds 1 or 2. A saved mUserInfo.sex pre-checks its radio button, and that check runs
 * the group listener, so the bean is filled in too.
 */
package com.evvitix.android.ui.health

import android.content.Context
import android.content.Intent
import app.toolbar.title.TitleBar
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.HealthGenderBinding
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils

/**
 * desc: 填写信息界面
 * 填写性别
 */
class HealthGenderActivity : AndiosBaseActivity<HealthGenderBinding>() {

    /**
     * This is assigned only when HEALTH_EXTRA is present; the click and radio listeners read it
     * later.
     */
    private lateinit var healthEditInfoBean: HealthEditInfoBean

    override fun getLayoutId(): Int {
        return R.layout.activity_health_gender
    }

    override fun initViews() {
        TitleBar(this).setTitle(getString(R.string.new_owner_setup) + " 2/6")
        dataBinding.nextButton.setOnClickListener {
            HealthEventTracker.EventSender.send(
                1,
                Triple("content", HealthEventTracker.ParamsSender.build("next"), null)
            )
            // For any other value, next only sends the event.
            if (healthEditInfoBean.sex==1||healthEditInfoBean.sex==2) {
                HealthHeightActivity.start(this, healthEditInfoBean)
            }
        }
        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            healthEditInfoBean = GsonUtils.fromJson(
                intent.extras!!["HEALTH_EXTRA"] as String,
                HealthEditInfoBean::class.java
            )
        }
        dataBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->

            when(checkedId){
                R.id.radio1 -> {
                    healthEditInfoBean.sex=1
                    mUserInfo.sex = 1
                }
                R.id.radio2 -> {
                    healthEditInfoBean.sex = 2
                    mUserInfo.sex = 2
                }
            }

        }
        // This runs after the bean is loaded, so the listener it triggers can write into the bean.
        when(mUserInfo.sex){
            1->{
                dataBinding.radio1.isChecked = true
            }
            2->{
                dataBinding.radio2.isChecked = true
            }
        }
    }

    companion object {

        /**
         * Passes the bean as JSON under HEALTH_EXTRA.
         */
        fun start(
            content: Context,
            healthEditInfoBean: HealthEditInfoBean
        ) {
            val intent = Intent(content, HealthGenderActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }
    }
}
