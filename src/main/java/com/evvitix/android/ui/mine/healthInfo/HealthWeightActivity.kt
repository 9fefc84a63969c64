/*
 * Fourth step of the profile flow: picks a weight with a RulerView and writes the truncated value
 * into thirdLabel and into the bean restored from HEALTH_EXTRA. The ruler starts at the saved user
 * weight when there is one, otherwise at a sex-based default. firstLabel ends up with the submit
 * listener, which reaches the bean through the companion accessor.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import app.widget.titlebar.TitleBarHelper
import com.evvitix.android.R
import com.evvitix.android.databinding.RulerBaseBinding
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.widget.RulerView

class HealthWeightActivity : AndiosBaseActivity<RulerBaseBinding>(), RulerView.ValueChangeListener {


    override fun getLayoutId() = R.layout.activity_health_weight

    private lateinit var healthEditInfoBean: HealthEditInfoBean

    /**
     * Fallback starting weight in kg. It stays 50 unless the incoming bean has sex 1, which raises
     * it to 60.
     */
    private var defaultWeight = 50

    override fun initViews() {
        val titlebarHelper = TitleBarHelper(this)
        titlebarHelper.setTitle(getString(R.string.archives_information) + " 4/6")

        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            val data: String? = intent.extras!!.get("HEALTH_EXTRA") as String
            healthEditInfoBean = GsonUtils.fromJson(data, HealthEditInfoBean::class.java)
            if (healthEditInfoBean.sex == 1)
                defaultWeight = 60
            else if (healthEditInfoBean.sex == 2)
                defaultWeight = 50
        }

        dataBinding.firstLabel.setOnClickListener(HealthWeightNextClickListener(this))
        dataBinding.rulerView.setOnValueChangeListener(this)

        // setOnClickListener replaces the listener set above; both open the food step.
        dataBinding.firstLabel.setOnClickListener(HealthWeightSubmitClickListener(this))

        val userInfo = userInfo
        // A weight of 0 counts as not yet recorded, so the ruler starts at the default instead.
        if (userInfo.weight != 0) {
            dataBinding.rulerView.setSelectedValue(userInfo.weight.toFloat())
        } else dataBinding.rulerView.setSelectedValue(defaultWeight.toFloat())
    }

    companion object {
        @JvmStatic
        fun getHealthEditInfo(activity: HealthWeightActivity): HealthEditInfoBean = activity.healthEditInfoBean

        /**
         * The bean travels as JSON, so the next screen edits its own copy, not the caller's
         * object.
         */
        fun start(content: Context, healthEditInfoBean: HealthEditInfoBean) {
            val intent = Intent(content, HealthWeightActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }
    }

    /**
     * Label and bean both take value.toInt(), which truncates: 62.8 shows as 62kg and is stored as
     * 62.
     */
    override fun onValueChanged(view: RulerView?, value: Float) {
        LogUtils.a("rogue", "value=${value}")
        dataBinding.thirdLabel.text = value.toInt().toString() + "kg"
        healthEditInfoBean.weight = value.toInt()

    }
}
