/*
 * Shows a sleep summary and lets the user open AdjustSleepDialog to adjust the day's sleep.
 * initView() and refreshData() request sleep data through ApiHelper and refresh the adjust row
 * from the per-day flag read by StringUtils.isSleepAdjusted. Bluetooth results arrive on EventBus,
 * which is registered in onCreate() and unregistered in onDestroy(). A sleep-summary event records
 * today's position and the device serial in shared fields. A later sleep-details event opens the
 * dialog only if that summary already matched today, isNeedReFreshSleep is set and deviceClient is
 * non-null, so summary handling must come first.
 */
package com.evvitix.android.ui.health

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.base.MyApp
import com.evvitix.android.binding.ActivitySleepDetailBinding
import com.evvitix.android.http.ApiHelper
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit
import com.evvitix.android.model.SleepPercentBean
import com.evvitix.android.ui.health.sleep.AdjustSleepDialog
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.LogUtils
import com.evvitix.android.utils.StringUtils
import com.evvitix.bluetoothsdk.core.CaptureCallback
import com.evvitix.bluetoothsdk.core.ConfigManager
import com.evvitix.bluetoothsdk.model.WenSleepCounterModel
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Date

class SleepDetailActivity : AndiosBaseActivity<ActivitySleepDetailBinding>() ,
    AdjustSleepDialog.Callback{
    var sleepPercentBean: SleepPercentBean? = null
    var deviceSn: String? = null
    private var deviceManager: ConfigManager? = null
    private var sleepAdjusting = false
    var deviceClient: CaptureCallback? = null
    private var sleepDetailList: List<WenSleepCounterModel>? = null
    var isNeedReFreshSleep = false
    private var isahve = false
    /**
     * The pattern uses the default locale, and date is formatted once when the activity is built,
     * so it keeps the day on which the activity was created.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd")
    private val date = format.format(Date())
    /**
     * -1 means today was not found; the summary handler sets it to a one-based index.
     */
    private var sleepPosition = -1
    private var evvitixSn = ""

    override fun getLayoutId() = 2131493091

    /**
     * 格式化时间显示
     */
    private fun formatDuration(totalMinutes: Int): String {
        // For example, 135 minutes gives hours 2 and minutes 15, so the result is "2" + hour unit
        // + "15" + minute unit; under 60 only the minute count is shown.
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60

        return if (totalMinutes < 60) {
            totalMinutes.toString() + getString(2131756127)
        } else {
            hours.toString() + getString(2131755844) + minutes.toString() + getString(2131756127)
        }
    }
    override fun initView() {
        j.a.a.b_2(this)
            .a(2131756614)

        // sleepAdjusting is passed as isAble, which decides whether the adjust row is shown at
        // all; the first flag only matters when it is shown.
        updateAdjustView(StringUtils.isSleepAdjusted(mContext, DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")), sleepAdjusting)
        ApiHelper.ApiManager.getApi().getSleepData(Gb(this))

        dataBinding.backIv.setOnClickListener {
            finish()
        }
    }


    /**
     * 显示时间
     */
    fun showDuration(totalMinutes: Int, timeLayout: LinearLayout) {
        // Clearing first lets repeated calls replace the earlier number and unit views instead of
        // adding to them.
        timeLayout.removeAllViews()

        val colorAccent = resources.getColor(R.color.white)
        val colorGray = resources.getColor(R.color.white)
        val txtSize1h = 30f
        val txtSize2h = 14f

        // Each number is a large bold view followed by a smaller unit view; e.g. 75 gives "1",
        // hour unit, " 15", minute unit, while 45 gives just "45" and its unit.
        if (totalMinutes < 60) {
            val number = TextView(mContext).apply {
                textSize = txtSize1h
                setTextColor(colorGray)
                paint.isFakeBoldText = true
            }
            val number_1 = TextView(mContext).apply {
                textSize = txtSize2h
                setTextColor(colorAccent)
            }
            number.text = totalMinutes.toString()
            number_1.text = " " + mContext.getString(2131756126)
            timeLayout.addView(number)
            timeLayout.addView(number_1)
        } else {
            val number = TextView(mContext).apply {
                textSize = txtSize1h
                setTextColor(colorGray)
                paint.isFakeBoldText = true
            }
            val number_1 = TextView(mContext).apply {
                textSize = txtSize2h
                setTextColor(colorAccent)
            }
            val hours = totalMinutes / 60
            val minutes  = totalMinutes % 60

            number.text = "$hours"
            number_1.text = " " + mContext.getString(2131755844)
            timeLayout.addView(number)
            timeLayout.addView(number_1)

            val number2 = TextView(mContext).apply {
                textSize = txtSize1h
                setTextColor(colorGray)
                paint.isFakeBoldText = true
            }
            val number_2 = TextView(mContext).apply {
                textSize = txtSize2h
                setTextColor(colorAccent)
            }
            // The leading space separates the minutes from the hour unit view before it.
            number2.text = " $minutes"
            number_2.text = " " + mContext.getString(2131756126)
            timeLayout.addView(number2)
            timeLayout.addView(number_2)
        }
    }




    fun showAdjustDialog(sleepPercentBean: MutableList<WenSleepCounterModel>, dayPositio: Int, evvitixSn: String, deviceClient: CaptureCallback) {
        AdjustSleepDialog(sleepPercentBean, this, dayPositio, evvitixSn, deviceClient).show(supportFragmentManager, "AdjustSleepDialog")
    }


    fun updateAdjustView(time: Boolean, isAble: Boolean) {
        // When adjusting is not allowed, the whole row is hidden and its enabled state and text
        // are left as they were.
        if (!isAble) {
            findViewById<LinearLayout>(R.id.adjustSleepTimell).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.adjustSleepTimell).visibility = View.VISIBLE
            // A true flag disables the tappable row and swaps in a different icon and label than
            // the enabled case.
            if (time) {
                findViewById<RelativeLayout>(R.id.adjustSleepTimeRl).isEnabled = false
                val drawable = getDrawable(2131231389)
                drawable!!.setBounds(Rect(0, 0, 30, 30))
                findViewById<TextView>(R.id.adjustSleepTime).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                findViewById<TextView>(R.id.adjustSleepTime).text = mContext.getString(2131755479)
            } else {
                findViewById<RelativeLayout>(R.id.adjustSleepTimeRl).isEnabled = true

                val drawable = getDrawable(2131231388)
                drawable!!.setBounds(Rect(0, 0, 30, 30))
                findViewById<TextView>(R.id.adjustSleepTime).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                findViewById<TextView>(R.id.adjustSleepTime).text = mContext.getString(2131756073)
            }
        }
    }

    override fun refreshData() {
        ApiHelper.ApiManager.getApi().getSleepData(Fb(this))

        updateAdjustView(StringUtils.isSleepAdjusted(mContext, DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")), sleepAdjusting)
    }

    companion object {
        fun start(context: Context, isNeedRefresh: Boolean) {
            val intent = Intent(context, SleepDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration and the ConfigManager lookup happen before super.onCreate(), so both are in
        // place before the base class runs its setup.
        EventBus.getDefault().register(this)
        deviceManager = ConfigManager.getInstance()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate(), so events stop reaching
        // the activity once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @i.b.a.o
    fun onEventMainThread(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails -> {
                // The loading indicator is dismissed for every details event, even when
                // MyApp.connectState is not 2 and nothing else happens.
                dismissLoading()
                if (MyApp.connectState == 2) {
                    sleepDetailList = (eventMessage.data as BluetoothCallbackEventBusTransmit).sleepDetailList
                    // isahve becomes true only after the summary handler matched today's date; the
                    // flag reset keeps later details events from reopening the dialog.
                    if (sleepDetailList != null && isNeedReFreshSleep && isahve){
                        // With no deviceClient, no dialog opens, but isNeedReFreshSleep is still
                        // cleared.
                        deviceClient?.let {
                            showAdjustDialog(sleepDetailList as MutableList<WenSleepCounterModel>,
                                sleepPosition, evvitixSn, it)
                        }
                        isNeedReFreshSleep = false
                    }
                }
            }

            EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer -> {
                if (MyApp.connectState == 2) {
                    val dateList = (eventMessage.data as BluetoothCallbackEventBusTransmit).sleepSummerDayList
                    val deviceModel = (eventMessage.data as BluetoothCallbackEventBusTransmit).deviceModel

                    // evvitixSn is assigned on every pass before the date check, so any non-empty
                    // list sets it even when no day matches; e.g. the dates [yesterday, today]
                    // stop at index 1 and give sleepPosition 2.
                    for ((index, model) in dateList.withIndex()) {
                        val dayTime = model.data
                        evvitixSn = deviceModel.serialNum
                        if (dayTime == date) {
                            LogUtils.d("")
                            isahve = true
                            // The stored position is one-based and is passed unchanged to
                            // AdjustSleepDialog as its day position.
                            sleepPosition = index + 1
                            break
                        }
                    }
                }
            }

            else -> {
            }
        }
    }
}
