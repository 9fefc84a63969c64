/*
 * Drives the sleep screen: onCreateView binds the layout, builds the presenter, wires click
 * listeners to separate helper classes, loads a local chart page into the WebView and asks the
 * presenter for today's record. The presenter answers through showSleepMsg or showNoSleepData,
 * which switch between the data layout and the empty layout, fill durations and percentages, and
 * may start rocking hint animations. Device state comes from cached products checked against live
 * Bluetooth clients, and when a sleep-capable band is connected with no record for today, a
 * cleared RangeCommand is sent to pull data. The helper classes reach private state only through
 * the companion accessors, and the ready flag keeps visibility and resume refreshes from running
 * before initData has finished.
 */
package com.evvitix.android.ui.health.sleep

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.umeng.analytics.MobclickAgent
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.FragmentSleepBinding
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit
import com.evvitix.android.model.TodaySleepMsgBean
import com.evvitix.android.smell.presenter.SleepPresenterImpl
import com.evvitix.android.smell.contract.SleepView
import com.evvitix.android.server.manager.LogManager
import com.evvitix.android.server.manager.SleepUploadState
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.DeviceCommandSender
import com.evvitix.android.utils.RockAnimalUtils
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.TimMessageSender
import com.evvitix.android.widget.SleepCircleProgressView
import app.bluetooth.manager.WenBluetoothManager
import bluetooth.command.RangeCommand
import bluetooth.command.SleepPeriodCommand
import com.yxp.permission.util.lib.PermissionUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class SleepFragment : BaseFragment(), SleepView {
    private lateinit var binding: FragmentSleepBinding
    /**
     * Set to true only at the end of initData; setUserVisibleHint and onResume check it so they
     * never touch the lateinit binding or presenter before onCreateView has assigned them.
     */
    private var ready = false
    private lateinit var mContext: Context
    private lateinit var presenter: SleepPresenterImpl
    private var todaySleepMsg: TodaySleepMsgBean? = null

    private var sleepType = 0

    /**
     * 是否连接了支持睡眠的腕表
     */
    private var isDevice = false

    /**
     * Blocks loadSleepData from enqueuing its request while true; helper classes set it through
     * setPermissionRequested.
     */
    private var isRequestPermissionLocation = false

    /**
     * True when the shown record's deviceSource is 2; read by helper classes through isFromDevice.
     */
    private var isDeviceRr = false

    /**
     * Holds the one pending countdown; updateSleepButton cancels and replaces it, and
     * onDestroyView cancels it and sets it to null.
     */
    private var scheduledTimer: Timer? = null
    /**
     * Nullable, so updateDeviceState uses safe calls and treats a missing manager as no
     * connection.
     */
    private var deviceClientManager: WenBluetoothManager? = null

    /**
     * False while the rank hint animation runs; markRankShown sets it to true, and isRankShown
     * exposes it to the listener classes.
     */
    private var rankAnimStopped = false
    private var rankAnimator: ObjectAnimator? = null
    /**
     * The same flag for the two settings hint animations, set by markSettingShown.
     */
    private var settingAnimStopped = false
    private var settingAnimator: ObjectAnimator? = null
    /**
     * Rocks the settings icon in the empty layout, alongside settingAnimator in the data layout.
     */
    private var noRecordSettingAnimator: ObjectAnimator? = null

    /**
     * The helper classes receive the fragment instance and go through these static accessors, so
     * the private fields and methods stay private to the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SleepFragment = SleepFragment()

        // Accessors for the click, callback and animator helper classes of this screen.
        @JvmStatic fun getAppContext(f: SleepFragment): Context = f.mContext
        @JvmStatic fun getBinding(f: SleepFragment): FragmentSleepBinding = f.binding
        @JvmStatic fun getPresenter(f: SleepFragment): SleepPresenterImpl = f.presenter
        @JvmStatic fun getTodaySleepMsg(f: SleepFragment): TodaySleepMsgBean? = f.todaySleepMsg
        @JvmStatic fun getUserInfo(f: SleepFragment) = f.userInfo
        @JvmStatic fun isFromDevice(f: SleepFragment): Boolean = f.isDeviceRr
        @JvmStatic fun hasSleepDevice(f: SleepFragment): Boolean = f.isDevice
        @JvmStatic fun callRequestStoragePermission(f: SleepFragment, flag: Boolean) = f.requestStoragePermission(flag)
        @JvmStatic fun callResyncSleepData(f: SleepFragment) = f.resyncSleepData()
        @JvmStatic fun callMarkRankShown(f: SleepFragment) = f.markRankShown()
        @JvmStatic fun getTimer(f: SleepFragment): Timer? = f.scheduledTimer
        @JvmStatic fun setPermissionRequested(f: SleepFragment, requested: Boolean) { f.isRequestPermissionLocation = requested }
        @JvmStatic fun getRankAnimator(f: SleepFragment): ObjectAnimator? = f.rankAnimator
        @JvmStatic fun isRankShown(f: SleepFragment): Boolean = f.rankAnimStopped
        @JvmStatic fun getSettingAnimator(f: SleepFragment): ObjectAnimator? = f.settingAnimator
        @JvmStatic fun getNoRecordSettingAnimator(f: SleepFragment): ObjectAnimator? = f.noRecordSettingAnimator
        @JvmStatic fun isSettingShown(f: SleepFragment): Boolean = f.settingAnimStopped
    }

    /**
     * 尚未请求过且为国内用户时才请求
     */
    private fun loadSleepData() {
        // The deleteRecord(2) request goes out only when the flag is still false and the user
        // passes the isChinaUser check; otherwise nothing happens.
        if (!isRequestPermissionLocation && AppUtils.isChinaUser(userInfo)) {
            ApiRequests.instance.deleteRecord(2).enqueue(RecordDrawCallback(this))
        }
    }

    /**
     * Must run after presenter is assigned; ready is set before checkSleepReminder and
     * updateDeviceState run, and sleepType is taken from the cached id type.
     */
    private fun initData() {
        sleepType = AppDataCache.getEvvitixIdType(activity)
        presenter.loadSleepData()
        ready = true
        checkSleepReminder()
        updateDeviceState()
    }

    /**
     * The order matters: binding, mContext and presenter are lateinit, and setListener, initWeb
     * and initData all read them, so they are assigned first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /**
         * 绑定布局
         */
        binding = FragmentSleepBinding.inflate(inflater)
        // Throws if the fragment is not yet attached to an activity.
        mContext = activity!!
        presenter = SleepPresenterImpl(this, activity!!)
        deviceClientManager = WenBluetoothManager.getInstance()
        setListener()
        initWeb()
        initData()
        return binding.root
    }

    private fun setListener() {
        // Each listener is its own class that gets this fragment and uses the companion accessors.
        binding.haveDataLayout.iconView.setOnClickListener(HideDrawClickListener(this))

        binding.haveDataLayout.root.findViewById<View>(R.id.tvShowMission).setOnClickListener(MissionClickListener(this))

        binding.headerLayout.setOnClickListener(SleepCommunityClickListener(this))

        binding.secondItemLayout.setOnClickListener(SleepStatisticsClickListener(this))

        binding.sixthItemLayout.setOnClickListener(SnapClickListener(this))

        binding.seventhItemLayout.setOnClickListener(SnapClickListener2(this))

        binding.fifthItemLayout.setOnClickListener(DeviceClickListener(this))

        setupShadowClick()

        // 非国内用户隐藏排行按钮
        if (!AppUtils.isChinaUser(userInfo)) {
            // Users who fail the isChinaUser check never see the ranking entry in either layout.
            binding.emptyRecordLayout.valueView.visibility = View.GONE
            binding.haveDataLayout.footerView.visibility = View.GONE
        }

        initWeb()
    }

    /**
     * 初始化曲线
     */
    private fun initWeb() {
        // Configures the WebView and reloads the local chart page; called again whenever sleep
        // data changes so the curve picks up the new values.
        LogUtils.a("initWeb")
        val webSettings: WebSettings = binding.webView.settings
        // The page is loaded from the app's assets through a file URL, and the chart script needs
        // JavaScript and DOM storage.
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        // Fixed at 100 so the system font scale does not resize the chart text.
        webSettings.textZoom = 100
        webSettings.domStorageEnabled = true
        val language = AppDataCache.getLanguage(activity)
        val evvitixId = userInfo.evvitixId
        // The page reads the user id and language from the query string to draw that user's curve.
        val iconURL = "file:///android_asset/echarts/sleepLine.html?evvitixId=$evvitixId&lan=$language&pro=true"
        binding.webView.loadUrl(iconURL)
    }

    /**
     * 重新同步当天睡眠数据
     */
    private fun resyncSleepData() {
        // Does nothing unless updateDeviceState last found a connected sleep-capable band.
        if (isDevice) {
            // Clears the upload state and today's cached analysis before asking the band again, so
            // the new data replaces the old.
            SleepUploadState.resetResyncState()
            showLoading()
            val today = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            AppDataCache.saveTodaySleepAnalyze(mContext, null)
            AppDataCache.saveResyncDate(mContext, today)
            val startTime = AppDataCache.getStartCuffSleepTime(mContext)
            val endTime = AppDataCache.getEndCuffSleepTime(mContext)
            // The sleep period is sent only when the cached cuff sleep ended today; for example, a
            // 23:10 start and a 07:05 end today send start hour 23, minute 10, end hour 7, minute
            // 5 in mode 1.
            if (DateUtils.formatTime(endTime, "yyyy-MM-dd") == today) {
                val startCalendar = Calendar.getInstance()
                startCalendar.timeInMillis = startTime
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = endTime
                val startHour = startCalendar[Calendar.HOUR_OF_DAY]
                val startMinute = startCalendar[Calendar.MINUTE]
                val endHour = endCalendar[Calendar.HOUR_OF_DAY]
                val endMinute = endCalendar[Calendar.MINUTE]
                // The same period command building as in finishSleep.
                val builder = SleepPeriodCommand.Builder()
                builder.setMode(1)
                builder.setStartHour(startHour)
                builder.setStartMinute(startMinute)
                builder.setEndHour(endHour)
                builder.setEndMinute(endMinute)
                DeviceCommandSender.broadcast(builder.build())
            }
            // The Handler uses the calling thread's looper; the cleared RangeCommand goes out one
            // second later, after the period command has been broadcast.
            Handler().postDelayed({
                MyApp.currentIndex = 1
                val rangeBuilder = RangeCommand.Builder()
                rangeBuilder.clear()
                DeviceCommandSender.broadcast(rangeBuilder.build())
            }, 1000L)
        }
    }

    /**
     * 显示空数据状态的布局
     */
    private fun showEmptyState() {
        // Resets the three stage durations to 0 minutes and every percentage to 0% before showing
        // the empty layout.
        showDuration(0, binding.situationLayout.topLayout)
        showDuration(0, binding.situationLayout.middleLayout)
        showDuration(0, binding.situationLayout.bottomLayout)
        binding.situationLayout.footerText.text = "0%"
        binding.situationLayout.detailText.text = "0%"
        binding.situationLayout.valueText.text = "0%"
        binding.emptyRecordLayout.root.visibility = View.VISIBLE
        binding.haveDataLayout.root.visibility = View.GONE
        highlightText(binding.emptyRecordLayout.titleView, getString(R.string.empty_sleep_content),
                R.color.color_2EB7B5, getString(R.string.empty_sleep_content_1))
        LogUtils.a("rogue", "setEmptyStatusLayout")
        // These listeners are bound each time the empty state is shown.
        binding.emptyRecordLayout.unitView.setOnClickListener(SleepSettingClickListener(this))
        binding.emptyRecordLayout.hintView.setOnClickListener(SyncClickListener(this))
        binding.emptyRecordLayout.valueView.setOnClickListener(RankingOpenListener(this))
    }

    private fun startRankAnimation() {
        // Reset first so the helper classes see the animation as running until markRankShown is
        // called.
        rankAnimStopped = false
        rankAnimator = rock(binding.haveDataLayout.footerView)
        // repeatCount 1 plays the rock twice; AnimatorRestartListener receives its callbacks.
        rankAnimator!!.repeatCount = 1
        rankAnimator!!.addListener(AnimatorRestartListener(this))
        rankAnimator!!.start()
    }

    private fun startSettingAnimation() {
        settingAnimStopped = false
        // The data layout and the empty layout each get their own animator, because only one
        // layout is visible at a time.
        settingAnimator = rock(binding.haveDataLayout.statusView)
        settingAnimator!!.repeatCount = 1
        noRecordSettingAnimator = rock(binding.emptyRecordLayout.unitView)
        noRecordSettingAnimator!!.repeatCount = 1
        // One listener instance serves both animators, so its callbacks can be reached from either
        // one.
        val listener = DualAnimatorListener(this)
        settingAnimator!!.addListener(listener)
        noRecordSettingAnimator!!.addListener(listener)
        settingAnimator!!.start()
        noRecordSettingAnimator!!.start()
    }

    private fun markRankShown() {
        // Also reached from helper classes through callMarkRankShown.
        rankAnimStopped = true
    }

    private fun markSettingShown() {
        settingAnimStopped = true
    }

    /**
     * 检查上次入睡或打鼾记录是否需要继续
     */
    private fun checkSleepReminder() {
        // Restores an in-progress sleep or snap session from cached start times; a start time of 0
        // means no session is pending.
        val lastSleepTime = AppDataCache.getStartSleepTime(mContext)
        val sleptTime = System.currentTimeMillis() - lastSleepTime
        val sleepMode = AppDataCache.getStartSleepType(activity).toInt()
        val snapStartTime = AppDataCache.getStartSnapTime(mContext)
        val isSnapAlarm = AppDataCache.isSnapModeEnabled(activity)
        LogUtils.a("rogue", "lastSleepTime=$lastSleepTime")
        if (lastSleepTime != 0L) {
            // In mode 0 a session older than 36000000 ms (10 hours) is closed by querying that
            // range; a younger one reopens StartSleepActivity.
            if (sleepMode == 0) {
                // 入睡超过10小时则直接查询这段时间的睡眠
                if (sleptTime >= 36000000L) {
                    // For example, a start at 22:00 checked the next day at 09:00 is 11 hours old,
                    // so the server is queried for 22:00 to 08:00.
                    querySleepByRange(lastSleepTime)
                } else {
                    StartSleepActivity.start(activity!!, sleepMode)
                }
            } else if (sleepMode == 1) {
                // In mode 1 the session ends at the wake-up time computed from the start; once
                // that has passed, it is finished locally.
                val wakeUpTime = StartSleepActivity.getWakeUpTime(lastSleepTime)
                if (System.currentTimeMillis() >= wakeUpTime) {
                    finishSleep(lastSleepTime, wakeUpTime)
                } else if (System.currentTimeMillis() < wakeUpTime) {
                    StartSleepActivity.start(activity!!, sleepMode)
                }
            }
        }
        // A snap session is reopened only inside its window: 600000 ms (10 minutes) with the alarm
        // on, 1440000 ms (24 minutes) with it off; older sessions are ignored.
        if (snapStartTime != 0L) {
            if (isSnapAlarm && System.currentTimeMillis() - snapStartTime < 600000) {
                SnapMusicActivity.startTenMinute(mContext)
            } else if (!isSnapAlarm && System.currentTimeMillis() - snapStartTime < 1440000) {
                SnapMusicActivity.start24Minute(mContext)
            }
        }
    }

    private fun percent(value: Int, total: Int): Int {
        // Floors value/total as a whole percent, e.g. 30 of 480 gives 6.25, which becomes 6; with
        // a total of 0 and a value of 0, NaN converts to 0.
        return (value.toDouble() / total * 100).toInt()
    }

    /**
     * 以小时、分钟显示时长（单位：分钟）
     */
    private fun showDuration(minutes: Int, layout: LinearLayout) {
        // Rebuilds the layout's children on each call, so repeated calls never stack old text
        // views.
        layout.removeAllViews()
        val numberColor = resources.getColor(R.color.color_2EB7B5)
        val unitColor = resources.getColor(R.color.order_gray)
        // Below 60 the value is shown as minutes only, e.g. 45 gives "45 minute"; negative values
        // also take this branch.
        if (minutes < 60) {
            val numberView = TextView(mContext)
            val unitView = TextView(mContext)
            numberView.textSize = 24.0f
            numberView.setTextColor(numberColor)
            val tp: TextPaint = numberView.paint
            tp.isFakeBoldText = true
            unitView.textSize = 12.0f
            unitView.setTextColor(unitColor)
            numberView.text = minutes.toString()
            unitView.text = " " + mContext.getString(R.string.minute)
            layout.addView(numberView)
            layout.addView(unitView)
        } else {
            val hourView = TextView(mContext)
            val hourUnitView = TextView(mContext)
            hourView.textSize = 24.0f
            hourView.setTextColor(numberColor)
            val tp: TextPaint = hourView.paint
            tp.isFakeBoldText = true
            hourUnitView.textSize = 12.0f
            hourUnitView.setTextColor(unitColor)
            // For example, 135 minutes gives 2 hours and 15 minutes, each number bold in the
            // accent color with a gray unit.
            val hours = minutes / 60
            val restMinutes = minutes % 60
            hourView.text = hours.toString()
            hourUnitView.text = " " + mContext.getString(R.string.hour)
            layout.addView(hourView)
            layout.addView(hourUnitView)
            val minuteView = TextView(mContext)
            val minuteUnitView = TextView(mContext)
            minuteView.textSize = 24.0f
            minuteView.setTextColor(numberColor)
            val minuteTp: TextPaint = minuteView.paint
            minuteTp.isFakeBoldText = true
            minuteUnitView.textSize = 12.0f
            minuteUnitView.setTextColor(unitColor)
            minuteView.text = " $restMinutes"
            minuteUnitView.text = " " + mContext.getString(R.string.minute)
            layout.addView(minuteView)
            layout.addView(minuteUnitView)
        }
    }

    private fun querySleepByRange(startTime: Long) {
        // The start time is cleared before the query, so the next checkSleepReminder does not
        // query the same session again.
        AppDataCache.saveStartSleepTime(activity!!, 0L)
        // Queries the 10 hours starting at the session start; RecoverDialogCallback handles the
        // reply.
        ApiRequests.instance.queryByDateRange(startTime, 36000000 + startTime).enqueue(RecoverDialogCallback(this))
    }

    private fun finishSleep(startTime: Long, endTime: Long) {
        // Saves the finished session as the cuff sleep period that resyncSleepData reads later,
        // and clears the start time so the session is not restored again.
        AppDataCache.saveStartCuffSleepTime(activity, startTime)
        AppDataCache.saveEndCuffSleepTime(activity, endTime)
        AppDataCache.saveStartSleepTime(activity, 0L)
        // The band only gets the period when the wake-up time falls on today's date.
        if (DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") == DateUtils.formatTime(endTime, "yyyy-MM-dd")) {
            val startCalendar = Calendar.getInstance()
            startCalendar.timeInMillis = startTime
            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = endTime
            val startHour = startCalendar[Calendar.HOUR_OF_DAY]
            val startMinute = startCalendar[Calendar.MINUTE]
            val endHour = endCalendar[Calendar.HOUR_OF_DAY]
            val endMinute = endCalendar[Calendar.MINUTE]
            val builder = SleepPeriodCommand.Builder()
            builder.setMode(1)
            builder.setStartHour(startHour)
            builder.setStartMinute(startMinute)
            builder.setEndHour(endHour)
            builder.setEndMinute(endMinute)
            DeviceCommandSender.broadcast(builder.build())
        }
        Handler().postDelayed({
            MyApp.currentIndex = 1
            val rangeBuilder = RangeCommand.Builder()
            rangeBuilder.clear()
            DeviceCommandSender.broadcast(rangeBuilder.build())
        }, 1000L)
    }

    private fun highlightText(view: TextView, text: String, colorRes: Int, vararg words: String) {
        val spannable = SpannableString(text)
        for (word in words) {
            // Only the first occurrence of each word is styled, and each word must occur in text,
            // since a missing word makes indexOf return -1.
            val start = text.indexOf(word)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(colorRes)), start, word.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, word.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
    }

    private fun rock(view: View): ObjectAnimator {
        // Callers set repeatCount and add listeners on the returned animator, then call start.
        return RockAnimalUtils.rock(view, 5f)
    }

    /**
     * 显示睡眠环形进度，超过8小时按比例缩放
     */
    private fun showSleepCircle(bean: TodaySleepMsgBean) {
        val view: SleepCircleProgressView = binding.haveDataLayout.circleProgressView
        view.setShowTick(false)
        view.setNormalColor(view.resources.getColor(com.tencent.qcloud.tim.uikit.R.color.white))
        view.setmCirclePadding(0.0f)
        // 480 minutes fill the full circle, e.g. a totalTime of 240 gives a 180° sweep.
        view.setmSweepAngle(bean.totalTime * 360 / 480)
        // Above 480 the three segments are scaled to a 480 base; for example, total 600 with deep
        // 150 gives deep 120. Integer division drops remainders.
        if (bean.totalTime > 480) {
            view.setRatioSegments(bean.deepsleepTime * 480 / bean.totalTime,
                    bean.lightsleepTime * 480 / bean.totalTime,
                    bean.soberTime * 480 / bean.totalTime)
        } else {
            view.setRatioSegments(bean.deepsleepTime, bean.lightsleepTime, bean.soberTime)
        }
        view.setmStrokeWidth(QMUIDisplayHelper.dp2px(activity!!, 24).toFloat())
    }

    private fun requestStoragePermission(flag: Boolean) {
        PermissionUtil.getInstance().request(context as Activity,
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                PermissionCallback(this, flag))
    }

    /**
     * 展示睡眠数据的布局
     */
    private fun showSleepData(bean: TodaySleepMsgBean) {
        // Fills the data layout from the bean, chooses the rank hint, computes the stage
        // percentages, draws the circle, binds listeners and may share the record once.
        isDeviceRr = bean.deviceSource == 2
        binding.haveDataLayout.root.visibility = View.VISIBLE
        binding.emptyRecordLayout.root.visibility = View.VISIBLE
        binding.haveDataLayout.noteView.text = bean.beginTime
        binding.haveDataLayout.valueView.text = bean.endTime
        binding.haveDataLayout.hourView.text = bean.sleepScore.toString()
        showDuration(bean.totalTime, binding.haveDataLayout.bottomLayout)
        showDuration(bean.deepsleepTime, binding.situationLayout.topLayout)
        showDuration(bean.lightsleepTime, binding.situationLayout.middleLayout)
        showDuration(bean.soberTime, binding.situationLayout.bottomLayout)
        val rankAnimShown = AppDataCache.isRankAnimShown(mContext,
                DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"))
        // The rank hint rocks only for a score of 88 or more, and only if the per-day flag for
        // today's date is not yet set.
        if (bean.sleepScore >= 88 && !rankAnimShown) {
            startRankAnimation()
        } else {
            markRankShown()
        }
        // For example, deep 120, sober 30 and total 480 give deep 25, awake 6 and light 69.
        val deepPercent = percent(bean.deepsleepTime, bean.totalTime)
        val awakePercent = percent(bean.soberTime, bean.totalTime)
        // Light sleep takes the remainder, so the three shown percentages always add up to 100.
        val lightPercent = 100 - deepPercent - awakePercent
        binding.situationLayout.footerText.text = "$awakePercent%"
        binding.situationLayout.detailText.text = "$lightPercent%"
        binding.situationLayout.valueText.text = "${percent(bean.deepsleepTime, bean.totalTime)}%"
        binding.emptyRecordLayout.root.visibility = View.GONE
        showSleepCircle(bean)
        binding.haveDataLayout.footerView.setOnClickListener(RankingRefreshListener(this))
        binding.haveDataLayout.statusView.setOnClickListener(SleepSettingClickListener2(this))
        binding.sixthItemLayout.setOnClickListener(SnapOpenClickListener(this))
        binding.haveDataLayout.dateView.setOnClickListener(SyncClickListener(this))
        binding.haveDataLayout.root.findViewById<View>(R.id.reportBtn).setOnClickListener(SleepDetailClickListener2(this))
        // Shares once: the flag is cleared after sending, and nothing is sent while todaySleepMsg
        // is null.
        if (AppDataCache.isShareTodaySleepData(mContext)) {
            val msg = todaySleepMsg
            if (msg != null) {
                val shareText = mContext.getString(R.string.sleep_share_text, msg.sleepScore,
                        todaySleepMsg?.beginTime, todaySleepMsg?.endTime)
                val shareUrl = "http://share.example/release/share/sleepStatis?evvitixId=" + userInfo.evvitixId +
                        "&record=" + DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd") +
                        "&type=0&lan=" + AppDataCache.getLanguage(activity)
                LogUtils.a("rogue", "shareUrl=$shareUrl")
                TimMessageSender.sendShare(mContext, shareText, "message_sleep", shareUrl)
                // Cleared only after a successful send path, so a null record leaves the flag set
                // for the next showing.
                AppDataCache.saveShareTodaySleepData(mContext, false)
            }
        }
    }

    /**
     * Delivered on the main thread, so the handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        // Upload success and device binding both reload the record and the chart; a resync with no
        // data ends the loading state with a toast.
        when (event.type) {
            EventType.EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED -> {
                presenter.loadSleepData()
                initWeb()
            }
            EventType.EVENT_TYPE_RESYNC_NO_DATA -> {
                dismissLoading()
                showLongToast(R.string.empty_sleep_content)
            }

            /**
             * 设备连接成功，手表没有睡眠数据的时候在发送睡眠同步
             */
            EventType.EVENT_TYPE_WENBLUETOOTH_STATUS -> {
                updateDeviceState()
                val data = event.data as BluetoothCallbackEventBusTransmit
                // Status 2 is logged here as a successful connection; only then, and only when no
                // record for today is loaded, is that band's state reset and a cleared
                // RangeCommand sent to that client alone.
                if (data.connectStatus == 2) {
                    LogManager.getInstance(MyApp.mContext).report(false, data.deviceModel,
                            "SleepFragment 设备连接成功==$todaySleepMsg")
                    if (todaySleepMsg == null) {
                        val deviceModel = data.deviceModel
                        SleepUploadState.removeDeviceState(deviceModel.serialNumber)
                        MyApp.currentIndex = 1
                        val rangeBuilder = RangeCommand.Builder()
                        rangeBuilder.clear()
                        DeviceCommandSender.send(data.deviceClient, rangeBuilder.build())
                    }
                }
            }
            EventType.EVENT_TYPE_DEVICES_BIND_SUCCESS -> {
                presenter.loadSleepData()
                initWeb()
            }
            else -> {
            }
        }
    }

    /**
     * 更新设备连接状态
     */
    private fun updateDeviceState() {
        // Scans the cached products for a sleep-capable one whose Bluetooth client for its MAC
        // address is connected; an empty list or a null manager leaves status false.
        var status = false
        val deviceList = AppDataCache.getUserProdList(mContext)
        for (userProd in deviceList) {
            if (userProd.isSupportSleep) {
                if (deviceClientManager?.getClientByAddress(userProd.macAddress)?.isConnected() == true) {
                    status = true
                    break
                }
            }
        }
        if (status) {
            binding.firstItemIcon.setImageResource(R.drawable.icon_one_red)
            binding.titleText.setText(getString(R.string.connected_2))
            binding.subtitleText.visibility = View.VISIBLE

            highlightText(binding.emptyRecordLayout.titleView, getString(R.string.empty_sleep_content), R.color.color_2EB7B5, getString(R.string.empty_sleep_content_1))
            binding.emptyRecordLayout.hintView.visibility = View.VISIBLE
            binding.haveDataLayout.dateView.visibility = View.VISIBLE

            binding.secondItemIcon.setImageResource(R.drawable.icon_left_red)
            binding.dateText.text = getString(R.string.connected_2)
            binding.timeText.visibility = View.VISIBLE
        } else {
            binding.firstItemIcon.setImageResource(R.drawable.icon_two_red)
            binding.titleText.text = getString(R.string.connected_2)
            binding.subtitleText.visibility = View.GONE
            binding.haveDataLayout.dateView.visibility = View.GONE
            binding.emptyRecordLayout.hintView.visibility = View.GONE
            highlightText(binding.emptyRecordLayout.titleView, getString(R.string.empty_sleep_content),
                    R.color.color_2EB7B5, getString(R.string.empty_sleep_content_1))

            binding.secondItemIcon.setImageResource(R.drawable.icon_right_red)
            binding.dateText.text = getString(R.string.connected_2)
            binding.timeText.visibility = View.GONE
        }
        // Stored after the UI update; resyncSleepData and showNoSleepData decide on this value, so
        // it must be refreshed before they run.
        isDevice = status
        binding.firstItemIcon.setOnClickListener(RefreshClickListener(this))
        binding.secondItemIcon.setOnClickListener(ToastClickListener(this))
    }

    /**
     * 展示睡眠数据
     *
     * @param msg
     */
    override fun showSleepMsg(msg: TodaySleepMsgBean?) {
        // Called by the presenter when a record exists.
        dismissLoading()
        LogManager.getInstance(MyApp.mContext).report(false, null, "睡眠展示数据==$msg")
        todaySleepMsg = msg
        // Expects a non-null bean; a null one ends in a NullPointerException here.
        showSleepData(msg!!)
    }

    /**
     * 睡眠数值发生变化时刷新曲线
     */
    override fun showSleepChanged() {
        initWeb()
    }

    /**
     * 显示空数据状态
     */
    override fun showNoSleepData() {
        dismissLoading()
        // Cleared so the Bluetooth status handler knows to request a sync when a band connects.
        todaySleepMsg = null
        binding.noteText.text = String.format("%s 00:00", getString(R.string.regulation))
        binding.firstValueText.text = String.format("%s 00:00", getString(R.string.down_bed))
        showEmptyState()
        LogUtils.a("rogue", "showEmtyData")
        LogManager.getInstance(MyApp.mContext).report(false, null, "睡眠展示空数据==$isDevice")
        /**
         * 已连接睡眠腕表
         */
        if (isDevice) {
            /**
             * 没有数据的时候才查询睡眠数据，发送睡眠同步指令
             */
            MyApp.currentIndex = 1
            // With a sleep band already connected, an empty result triggers a cleared RangeCommand
            // broadcast to every band to pull the data.
            val rangeBuilder = RangeCommand.Builder()
            rangeBuilder.clear()
            DeviceCommandSender.broadcast(rangeBuilder.build())
        }
    }

    /**
     * 控件可视以后再加载
     *
     * @param isVisibleToUser
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes device state, the record, the sleep button and the settings hint each time the
        // page becomes visible once initData has run.
        if (ready && isVisibleToUser) {
            updateDeviceState()
            presenter.loadSleepData()
            loadSleepData()
            updateSleepButton()
            updateSettingState()
        }
    }

    /**
     * 更新睡眠时间设置状态
     */
    private fun updateSettingState() {
        val info = AppDataCache.getSleepTimeIntervalSetting(activity)
        // The settings icons keep rocking until a sleep interval has been saved.
        if (info.isSetFlag) {
            markSettingShown()
        } else {
            startSettingAnimation()
        }
    }

    /**
     * 更新入睡按钮状态
     */
    private fun updateSleepButton() {
        var status = true
        val startTime = AppDataCache.getSleepTimeIntervalSetting(MyApp.mContext).beginTime
        val endTime = AppDataCache.getSleepTimeIntervalSetting(MyApp.mContext).endTime
        val nowCal = Calendar.getInstance()
        nowCal.timeInMillis = System.currentTimeMillis()
        val year = nowCal[Calendar.YEAR]
        val month = nowCal[Calendar.MONTH]
        val day = nowCal[Calendar.DAY_OF_MONTH]
        val hour = nowCal[Calendar.HOUR_OF_DAY]

        // 把开始时间设定为今日
        val startCal = Calendar.getInstance()
        // The cached begin and end values are used as hour of day, with minute 0 on today's date;
        // seconds and milliseconds keep the current values.
        startCal[year, month, day, startTime] = 0
        // 将结束时间设定为今日
        val endCal = Calendar.getInstance()
        // For example, with begin 22 and end 7, 23:00 moves the end to 07:00 tomorrow and 03:00
        // moves the start to 22:00 yesterday, so both cases fall inside the window.
        endCal[year, month, day, endTime] = 0

        // 当开始时间小于结束时间的情况，不做处理
        // 当开始时间大于结束时间的时候，修改时间（1）当前时间小于结束时间，开始时间-一天，（2）当前时间跳着开始时间，结束时间+一天
        if (startTime > endTime) {
            // This shift applies only when the window crosses midnight; for a window such as 9 to
            // 17 the dates stay on today.
            if (hour < endTime) {
                startCal.add(Calendar.DAY_OF_MONTH, -1)
            } else {
                endCal.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        // 当前时间小于开始时间，或者当前时间大于结束时间
        val time = nowCal.timeInMillis
        // Inside the window the start-sleep item is shown; outside it the fourth item is shown and
        // a countdown is scheduled.
        if (time < startCal.timeInMillis || time > endCal.timeInMillis) {
            status = false
        }
        if (status) {
            binding.firstItemLayout.visibility = View.VISIBLE
            binding.fourthItemLayout.visibility = View.GONE
        } else {
            binding.firstItemLayout.visibility = View.GONE
            binding.fourthItemLayout.visibility = View.VISIBLE
            // Milliseconds until the next window start; for example, at 10:00 with begin 22 it is
            // 12 hours.
            var isMore = startCal.timeInMillis - nowCal.timeInMillis
            /**
             * 当isMore小于零的时候说明，当前时间跳过了开始时间，进入了结束时间
             */
            if (isMore < 0) {
                // Past today's start, e.g. 18:00 with a 9 to 17 window, the next start is tomorrow
                // at 9:00, which is 15 hours away.
                startCal.add(Calendar.DAY_OF_MONTH, 1)
                isMore = startCal.timeInMillis - nowCal.timeInMillis
            }
            // The previous timer is cancelled first, so only one CountdownTask is ever pending.
            scheduledTimer?.cancel()
            scheduledTimer = Timer()
            val scheduledTask: TimerTask = CountdownTask(this)
            scheduledTimer?.schedule(scheduledTask, isMore)
        }
    }

    private fun setupShadowClick() {
        binding.summaryText.setOnClickListener(ShareSleepClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Analytics page tracking starts here and ends in onPause.
        if (activity != null) {
            MobclickAgent.onResume(activity!!)
            MobclickAgent.onPageStart(SleepFragment::class.java.name)
            MobclickAgent.onEvent(activity!!, "sleepanalysis_main")
        }
        // Refreshes the time-based button and hint whenever the screen returns, since the time
        // window may have changed.
        if (ready) {
            updateSleepButton()
            updateSettingState()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start; loadSleepData still checks its flag and the user check.
        presenter.loadSleepData()
        loadSleepData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Result 1000 reloads the record; result 1001 also resets the resync state and
            // broadcasts a cleared RangeCommand before reloading.
            if (requestCode == 1000) {
                presenter.loadSleepData()
            }
            if (requestCode == 1001) {
                SleepUploadState.resetResyncState()
                MyApp.currentIndex = 1
                val rangeBuilder = RangeCommand.Builder()
                rangeBuilder.clear()
                DeviceCommandSender.broadcast(rangeBuilder.build())
                presenter.loadSleepData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Throws if the activity is already detached.
        MobclickAgent.onPause(activity!!)
        MobclickAgent.onPageEnd(SleepFragment::class.java.name)
    }

    override fun onDestroyView() {
        // Cancelling the timer ensures no pending countdown task runs after the view is gone.
        scheduledTimer?.cancel()
        scheduledTimer = null
        super.onDestroyView()
    }

}
