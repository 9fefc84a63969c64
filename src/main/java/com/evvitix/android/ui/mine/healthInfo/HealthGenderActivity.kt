/*
 * Second step of the health-profile flow: restores the HealthEditInfoBean passed as JSON under
 * HEALTH_EXTRA, wires the title and radio-group listeners, and pre-selects a gender from the
 * stored user info. The companion exposes the private bean to those listener classes, and start()
 * hands the bean onward as a fresh JSON copy.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.content.Context
import android.content.Intent
import app.widget.titlebar.TitleBarHelper
import com.evvitix.android.R
import com.evvitix.android.databinding.RadioGroupBinding
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.utils.GsonUtils

class HealthGenderActivity : AndiosBaseActivity<RadioGroupBinding>() {

    override fun getLayoutId() = R.layout.activity_health_gender

    private lateinit var healthEditInfoBean: HealthEditInfoBean

    override fun initViews() {
        val titlebarHelper = TitleBarHelper(this)
        titlebarHelper.setTitle(getString(R.string.archives_information) + " 2/6")

        dataBinding.titleText.setOnClickListener(HealthGenderNextClickListener(this))

        // Requires launch through start(): extras!! throws when the intent carries no extras, and
        // without this extra the bean is never set.
        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            val data: String? = intent.extras!!.get("HEALTH_EXTRA") as String
            healthEditInfoBean = GsonUtils.fromJson(data, HealthEditInfoBean::class.java)
        }

        dataBinding.optionGroup.setOnCheckedChangeListener(GenderCheckedListener(this))

        val userInfo = userInfo
        // Runs after the group listener is registered, so checking a button here notifies
        // GenderCheckedListener. Any sex other than 1 or 2 leaves both options unchecked.
        when (userInfo.sex) {
            1 -> dataBinding.optionOne.isChecked = true
            2 -> dataBinding.optionTwo.isChecked = true
        }

    }

    companion object {
        @JvmStatic
        fun getHealthEditInfo(activity: HealthGenderActivity): HealthEditInfoBean = activity.healthEditInfoBean

        fun start(content: Context, healthEditInfoBean: HealthEditInfoBean) {
            val intent = Intent(content, HealthGenderActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }
    }
}
