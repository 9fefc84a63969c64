/*
 * Shows the details of one money-game application record and then loads a web page for that same
 * record. start serializes the DataListBean to JSON under the "bean" extra, and initViews parses
 * it back into the same type. initViews then fills the text fields, chooses a status view from the
 * record's state and builds the page URL.
 */
package com.evvitix.android.ui.health.moneygame

import android.content.Context
import android.content.Intent
import android.view.View
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.ApplyDetailBinding
import com.evvitix.android.model.ApplyRecordListBean
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.JsonUtils
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.WebViewUtils
import j.a.a.b

class ApplyDetailActivity : AndiosBaseActivity<ApplyDetailBinding>() {

    companion object Starter {

        /**
         * The bean is passed as a JSON string, so initViews has to decode it into the same
         * DataListBean class.
         */
        fun start(context: Context, bean: ApplyRecordListBean.DataListBean) {
            val starter = Intent(context, ApplyDetailActivity::class.java).apply {
                putExtra("bean", JsonUtils.toJson(bean))
            }
            context.startActivity(starter)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.ac_money_game_apply_detail
    }

    override fun initViews() {

        val toolbarHelper = b(this)
        toolbarHelper.a(R.string.apply_detail)
        setToolbarTitle(R.string.money_game_detail_title)
        // Every step below depends on this extra; without it the views keep their layout defaults
        // and no page loads.
        if (intent.extras != null && intent.extras!!.get("bean") != null) {
            val value = intent.extras!!.get("bean") as String
            val bean = JsonUtils.fromJson(value, ApplyRecordListBean.DataListBean::class.java)
            dataBinding.moneyTv.text = bean.getTotalMoney().toString()
            dataBinding.joinNumberTv.text = bean.getJoinNum().toString()
            dataBinding.failedPeopleTv.text = bean.getFailNum().toString()
            dataBinding.nameTv.text = bean.getName()
            // Joins the step count, the per-step text, a dash, the start date as month and day,
            // and the end text; for example, MMdd renders March 15 as 0315.
            dataBinding.aliasTv.text = bean.getStepNum().toString() + getString(R.string.money_per_step) +	" - " + DateUtils.format(bean.getStartDate(), "MMdd") + getString(R.string.money_end)
            dataBinding.presumeMoneyTv.text = bean.getMayGetMoney().toString()
            // -1 and 2 show an image, 0 shows a disabled label and 1 an enabled one; any other
            // state leaves both views as laid out.
            val status = bean.getState()
            if (status == -1) {
                dataBinding.statusTv.visibility = View.GONE
                dataBinding.statusImg.visibility = View.VISIBLE
                dataBinding.statusImg.setImageResource(R.drawable.ic_failed)
            } else if (status == 0) {
                dataBinding.statusImg.visibility = View.GONE
                dataBinding.statusTv.visibility = View.VISIBLE
                dataBinding.statusTv.text = getString(R.string.money_opened)
                dataBinding.statusTv.isEnabled = false
            } else if (status == 1) {
                dataBinding.statusImg.visibility = View.GONE
                dataBinding.statusTv.visibility = View.VISIBLE
                dataBinding.statusTv.text = getString(R.string.money_over_click)
                dataBinding.statusTv.isEnabled = true
            } else if (status == 2) {
                dataBinding.statusTv.visibility = View.GONE
                dataBinding.statusImg.visibility = View.VISIBLE
                dataBinding.statusImg.setImageResource(R.drawable.ic_finished)
            }

            // The query carries the originator's head image, the originator and the group id as
            // the record value, then the app language under lan.
            var lan = LanguageUtils.getLanguage(this)
            var playerUrl = "https://app.example/release/racePartner?originatorHeadImage=" +
                    bean.getOriginatorHeadImage() +
                    "&originator=" + bean.getOriginator() +
                    "&record=" + bean.getGroupId()
            lan = "&lan=$lan"
            playerUrl += lan
            Logger.log("rogue", "playerUrl=$playerUrl")

            // The web view is set up before the chrome client is attached and the URL is loaded.
            WebViewUtils.init(dataBinding.webView)
            dataBinding.webView.webChromeClient = ApplyDetailWebChromeClient(this)
            dataBinding.webView.loadUrl(playerUrl)

        }

    }

}
