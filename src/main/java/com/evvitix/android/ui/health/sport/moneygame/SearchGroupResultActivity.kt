/*
 * Shows one bounty group search result. launch serializes the SearchBountyResultBean to JSON under
 * "bean", and initViews parses it back to fill the amount, step count, originator, date line and
 * status. Tapping the root opens the bounty detail for the same bean, and the title bar's right
 * text opens the apply records.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.content.Context
import android.content.Intent
import app.widget.titlebar.TitleBarHelper
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.TextInfoBaseBinding
import com.evvitix.android.model.SearchBountyResultBean
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.GsonUtils

class SearchGroupResultActivity : AndiosBaseActivity<TextInfoBaseBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_group_search_result;
    }

    override fun initViews() {
        val toolbar = TitleBarHelper(this)
        toolbar.setTitleRes(R.string.group_info)
        toolbar.setRightText(R.string.apply_records, resources.getColor(R.color.theme_primary), OpenApplyRecordFromResultClickListener(this))
        var bundle = intent.extras
        // Without the bean extra the views keep their layout defaults and no click listener is
        // set.
        if (bundle != null && bundle.get("bean") != null) {
            val bean = GsonUtils.fromJson(bundle.get("bean") as String, SearchBountyResultBean::class.java)
            binding.valueText.text = "￥" + bean.totalMoney
            binding.titleText.text = bean.stepNum.toString()
            binding.nameText.text = bean.originator.toString()
            // For example, stepNum 8000 and a start date of 15 March give "8000" + step string + "
            // - 0315" + start string.
            binding.dateText.text = bean.stepNum.toString() + getString(R.string.step) + " - " + DateUtils.formatDate(bean.startDate, "MMdd") + getString(R.string.start)
            // State 1 enables the join label and 0 disables it as finished; any other state leaves
            // the status view unchanged.
            if (bean.state == 1) {
                binding.statusText.isEnabled = true
                binding.statusText.text = getString(R.string.join_bounty_game)
            } else if (bean.state == 0) {
                binding.statusText.isEnabled = false
                binding.statusText.text = getString(R.string.finished)
            }
            binding.root.setOnClickListener(OpenBountyDetailClickListener(this, bean))
        }
    }

    companion object Companion {
        @JvmField
        val companion: Companion = this

        fun launch(context: Context, t: SearchBountyResultBean) {
            val intent = Intent(context, SearchGroupResultActivity::class.java)
            intent.putExtra("bean", GsonUtils.toJson(t))
            context.startActivity(intent)
        }
    }
}
