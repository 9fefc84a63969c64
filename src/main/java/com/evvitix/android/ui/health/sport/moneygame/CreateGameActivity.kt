/*
 * Form for creating a group race, with the previous draft restored from AppDataCache. initViews
 * restores the cache first, so the day, date and target pickers show the restored values. Each
 * picker shows text from the index and value fields and hands its clicks to a listener class.
 * Those classes read and write the fields through the public getters and setters and the companion
 * accessors. The UMAuthListener side copies a third-party login result into mUserInfo and sends
 * updateUser. For that callback to arrive, onActivityResult must forward results to UMShareAPI.
 */
package com.evvitix.android.ui.health.sport.moneygame

import android.content.Context
import android.content.Intent
import android.widget.ScrollView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evvitix.android.R
import com.evvitix.android.adapter.IntervalWheelAdapter
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.FormBinding
import com.evvitix.android.model.CreateGameBean
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.DateUtils
import app.widget.titlebar.TitleBarHelper

class CreateGameActivity : AndiosBaseActivity<FormBinding>(), UMAuthListener {
    private val cornerRadiusDp = 8
    private val alphaRatio = 0.4f
    /**
     * A zero-based day count; restoreFromCache sets it to totalDayNum - 1.
     */
    private var dayIndex = 0
    private var dayNum = "1"
    internal var remark = ""
    /**
     * Index of the start offset. It only feeds the labels in initDatePicker; getStarIndex and
     * setStarIndex use startIndex instead.
     */
    private var starIndex = 0
    private var stepTarget = "5000"
    private var startIndex = 0
    /**
     * Defaults to 1. restoreFromCache replaces it only when the cached stepNum matches an
     * INTERVALS entry.
     */
    private var stepIndex = 1
    private var gameBean: CreateGameBean? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_create_group
    }


    override fun initViews() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitleRes(R.string.str_734)
        titleBarHelper.setRightText(R.string.str_390,
                resources.getColor(R.color.white),
                ApplyRecordClickListener(this))

        // Must run before the init calls below, which read dayNum, starIndex and stepTarget.
        restoreFromCache()
        addJoinMoneyWatcher()
        // The radius for both cards is 12 dp, converted to pixels for the current screen.
        val cornerRadiusPx = QMUIDisplayHelper.dp2px(activity!!, 12)
        dataBinding.topLy.setRadius(cornerRadiusPx)
        dataBinding.bottomLy.setRadius(cornerRadiusPx)

        // Puts the cursor after any name restored from the cache.
        dataBinding.inputEdit.setSelection(dataBinding.inputEdit.length())

        initDatePicker()

        initDayPicker()

        initStepTarget()

        dataBinding.inputContainer.setOnClickListener(CreateGameSubmitClickListener(dataBinding, this))

        if (isEnglishLocale) {
            val scrollView: ScrollView = findViewById(R.id.scrollView)
            scrollView.setBackgroundResource(R.mipmap.bg2)


        }


    }

    private fun initDayPicker() {
        // For example, dayNum "1" shows as "1" followed by str_667.
        dataBinding.numberTv.text = "$dayNum${getString(R.string.str_667)}"
        dataBinding.cancelLayout.setOnClickListener(PlayerCountClickListener(this))
    }

    private fun initDatePicker() {
        val today = System.currentTimeMillis()
        // starIndex must be a valid index into days_label, or this throws.
        dataBinding.timeNumberTv.text = mContext.resources.getStringArray(R.array.days_label)[starIndex]
        // Shows the start date as today plus starIndex + 1 days; 0 gives tomorrow and 2 gives
        // three days from now.
        dataBinding.dateTv.text = DateUtils.formatDate(today + (starIndex + 1) * 24 * 60 * 60 * 1000L, "MM月dd日")
        dataBinding.dateLayout.setOnClickListener(DateClickListener(this))

    }

    private fun initStepTarget() {

        dataBinding.targetTv.text = "$stepTarget${getString(R.string.str_244)}"

        dataBinding.bottomLayout.setOnClickListener(TargetClickListener(this))
    }


    private fun addJoinMoneyWatcher() {
        // The watcher on the join-money field gets both the binding and this activity.
        dataBinding.remarkEdit.addTextChangedListener(CreateGameAmountWatcher(dataBinding, this))
    }


    private fun restoreFromCache() {
        val createBean = AppDataCache.getCreateBean(mContext)
        if (createBean != null) {
            dayNum = createBean.totalDayNum.toString()
            // For example, totalDayNum 3 gives dayNum "3" and dayIndex 2.
            dayIndex = createBean.totalDayNum - 1
            dataBinding.inputEdit.setText(createBean.name)

            dataBinding.remarkEdit.setText(createBean.joinMoney.toString())

            stepTarget = createBean.stepNum.toString()
            dataBinding.targetTv.text = "$stepTarget${getString(R.string.str_244)}"
            starIndex = createBean.starIndex
            startIndex = starIndex
            // Finds the position of the cached stepNum in INTERVALS, skipping null entries. If
            // several entries match, the last one wins; if none matches, stepIndex keeps its
            // previous value.
            for (i in IntervalWheelAdapter.INTERVALS.indices) {
                val capacity = createBean.stepNum
                val entry = IntervalWheelAdapter.INTERVALS[i]
                if (entry != null && capacity == entry) {
                    stepIndex = i
                }
            }
        }


    }

    fun getStepIndex(): Int {
        return stepIndex
    }

    fun setStepIndex(stepIndex: Int) {
        this.stepIndex = stepIndex
    }

    fun getDayIndex(): Int {
        return dayIndex
    }

    fun setDayIndex(dayIndex: Int) {
        this.dayIndex = dayIndex
    }

    fun getRemark(): String {
        return remark
    }

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun getStarIndex(): Int {
        return startIndex
    }

    fun setStarIndex(starIndex: Int) {
        this.startIndex = starIndex
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the UMeng SDK can deliver the auth result to onComplete, onError
        // or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {

        // Throws if the map is null or if "uid", "openid" or "name" is missing.
        mUserInfo.wxNo = data!!["uid"] as String
        mUserInfo.openId = data["openid"] as String
        mUserInfo.wxNick = data["name"] as String

        // The updated user is sent, and CreateGameResultCallback gets this activity to handle the
        // response.
        ApiRequests.instance.updateUser(mUserInfo).enqueue(CreateGameResultCallback(this))

    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        showToastMessage(t?.message)
        // Both failure paths, error and cancel, show a message and then end the loading state.
        dismissLoading()
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        showToastRes(R.string.str_325)
        dismissLoading()
    }

    companion object Companion {

        @JvmField
        val companion: Companion = this

        /**
         * These accessors let the callback and listener classes reach private state without it
         * being public.
         */
        @JvmStatic
        fun getGameBean(activity: CreateGameActivity) = activity.gameBean

        @JvmStatic
        fun setGameBean(activity: CreateGameActivity, bean: CreateGameBean?) {
            activity.gameBean = bean
        }

        @JvmStatic
        fun getUserInfo(activity: CreateGameActivity) = activity.mUserInfo

        fun start(context: Context) {
            val intent = Intent(context, CreateGameActivity::class.java)
            context.startActivity(intent)
        }
    }

}
