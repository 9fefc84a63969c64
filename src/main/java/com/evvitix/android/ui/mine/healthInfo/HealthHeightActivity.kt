/*
 * Third step of the profile flow: picks a height with a RulerView, shows the reading in
 * subtitleText and writes it into the bean restored from HEALTH_EXTRA. Global-layout listeners
 * align the divider with the gender icon and adjust the ruler once the views are measured. The
 * icon reflects the sex chosen in the previous step. Companion accessors let the helper classes
 * reach the private bean and the base user info.
 */
package com.evvitix.android.ui.mine.healthInfo

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import app.widget.titlebar.TitleBarHelper
import com.evvitix.android.R
import com.evvitix.android.databinding.RulerBinding
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.model.HealthEditInfoBean
import com.evvitix.android.model.UserInfo
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.widget.RulerView

class HealthHeightActivity : AndiosBaseActivity<RulerBinding>(), RulerView.ValueChangeListener {

    override fun getLayoutId() = R.layout.activity_health_height

    private lateinit var healthEditInfoBean: HealthEditInfoBean
    override fun initViews() {
        // 设置 标题栏
        val titlebarHelper = TitleBarHelper(this)
        titlebarHelper.setTitle(getString(R.string.archives_information) + " 3/6")

        if (intent.extras!!.get("HEALTH_EXTRA") != null) {
            val data: String? = intent.extras!!.get("HEALTH_EXTRA") as String
            healthEditInfoBean = GsonUtils.fromJson(data, HealthEditInfoBean::class.java)
        }

        // 设置 监听器
        dataBinding.rulerView.setOnValueChangeListener(this)

        dataBinding.divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Alignment needs laid-out positions, so it waits for a layout pass on iconImage. The
        // aligner removes itself after its first run.
        HeightLineAligner(this).also {
            dataBinding.iconImage.viewTreeObserver.addOnGlobalLayoutListener(it)
        }


        dataBinding.titleText.setOnClickListener(HealthHeightNextClickListener(this))

        HeightRulerLayoutListener(this).also {
            dataBinding.rulerView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        // Sex comes from the bean built in the gender step, not from user info. Values other than
        // 1 or 2 keep the layout's default image.
        when (healthEditInfoBean.sex) {
            1 -> dataBinding.iconImage.setImageResource(R.drawable.ic_male)
            2 -> dataBinding.iconImage.setImageResource(R.drawable.ic_female)
        }
    }


    companion object {
        @JvmStatic
        fun getHealthEditInfo(activity: HealthHeightActivity): HealthEditInfoBean = activity.healthEditInfoBean

        @JvmStatic
        fun getUserInfo(activity: HealthHeightActivity): UserInfo = activity.mUserInfo

        fun start(content: Context, healthEditInfoBean: HealthEditInfoBean) {
            val intent = Intent(content, HealthHeightActivity::class.java)
            intent.putExtra("HEALTH_EXTRA", GsonUtils.toJson(healthEditInfoBean))
            content.startActivity(intent)
        }
    }

    /**
     * The raw ruler value is shifted down by the number of ticks in a quarter of the ruler's
     * height. That offset is rounded to a whole tick count and the result is truncated. For
     * example, an 800px ruler with scaleSpacing 10 gives 800/4/10 = 20, so 190.6 becomes 170.
     */
    override fun onValueChanged(view: RulerView?, value: Float) {
        LogUtils.a("rogue", "value=${value}")
        // 减去刻度尺四分之一高度所对应的刻度数
        val newHeight: Int = (
            value -
                Math.round(
                    (
                        dataBinding.rulerView.height
                            .toFloat() / 4 /
                            dataBinding.rulerView.scaleSpacing
                        )
                )
            )
            .toInt()
        dataBinding.subtitleText.text = newHeight.toString() + "cm"
        healthEditInfoBean.height = newHeight
    }
}
