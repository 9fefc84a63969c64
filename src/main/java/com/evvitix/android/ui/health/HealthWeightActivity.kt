/*
 * Fourth onboarding step: weight is chosen on a RulerView, shown in whole kilograms and written to
 * the HealthEditInfoBean received as JSON, which next passes to the food step. The start value is
 * the saved mUserInfo.weight, or a default chosen by sex when that is 0.
 */
package com.evvitix.android.ui.health

import android.content.Context
import android.content.Intent
import app.toolbar.title.TitleBar
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.HealthWeightBinding
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.widget.RulerView

class HealthWeightActivity : AndiosBaseActivity<HealthWeightBinding>(),
    RulerView.OnValueChangeListener {
    private lateinit var healthEditInfoBean: HealthEditInfoBean
    /**
     * The fallback start weight is 60 for sex 1 and 50 for sex 2; 50 is kept for any other value
     * or when no extra exists.
     */
    private var defaultWeight = 50

    override fun getLayoutId(): Int {
        return R.layout.activity_health_weight
    }

    override fun initViews() {
        TitleBar(this).setTitle(getString(R.string.new_owner_setup) + " 4/6")

        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            healthEditInfoBean = GsonUtils.fromJson(
                intent.extras!!["HEALTH_EXTRA"] as String,
                HealthEditInfoBean::class.java
            )
            defaultWeight = if (healthEditInfoBean.sex == 1) {
                60
            } else if (healthEditInfoBean.sex == 2) {
                50
            } else {
                defaultWeight
            }
        }
        dataBinding.nextButton.setOnClickListener {
            HealthEventTracker.EventSender.send(
                3,
                Triple("content", HealthEventTracker.ParamsSender.build("next"), null)
            )
            HealthFoodActivity.start(this, healthEditInfoBean)
        }
        dataBinding.weightRuler.setOnValueChangeListener(this)
        // This replaces the identical listener set above, because a view keeps only one click
        // listener.
        dataBinding.nextButton.setOnClickListener {
            HealthEventTracker.EventSender.send(
                3,
                Triple("content", HealthEventTracker.ParamsSender.build("next"), null)
            )
            HealthFoodActivity.start(this, healthEditInfoBean)
        }
        // This is set directly in initViews, unlike the height step, which waits for layout.
        if (mUserInfo.weight != 0) {
            dataBinding.weightRuler.setSelectedValue(mUserInfo.weight)
        } else {
            dataBinding.weightRuler.setSelectedValue(defaultWeight)
        }
    }

    /**
     * Truncates the value, e.g. 62.7 becomes 62 kg; only the bean is updated, not
     * mUserInfo.weight.
     */
    override fun onValueChange(view: RulerView, value: Float) {
        Logger.log("rogue","value="+value)
        dataBinding.weightTv.text = value.toInt().toString() + "kg"
        healthEditInfoBean.weight = value.toInt()


    }
    companion object{
        fun start(
            content: Context,
            healthEditInfoBean: HealthEditInfoBean
        ) {
            // Passes the bean as JSON under HEALTH_EXTRA.
            val intent = Intent(content, HealthWeightActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }
    }
}
