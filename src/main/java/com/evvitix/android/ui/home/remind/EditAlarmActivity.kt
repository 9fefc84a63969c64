/*
 * Edits one alarm of a paired device: it either builds a new AlarmBean for a given hardware slot
 * or edits one passed in, binds it to hour and minute pickers, repeat text, light colour and shake
 * options, and sends it over Bluetooth. The mode is fixed in initViews by whether a "bean" extra
 * exists; edit mode also keeps a JSON-copied snapshot in tempBean so saveAlarm can tell whether
 * anything changed. Saving and reading go through BluetoothUtils.checkConnection with callback
 * objects built around this activity, and sendAlarm turns the bean into an AlarmCommand. Times are
 * kept as a four-digit string whose first two characters are the hour and last two the minute.
 */
package com.evvitix.android.ui.home.remind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.l_2
import com.blankj.utilcode.util.g_2
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.EditAlarmBinding
import com.evvitix.android.common.RepeatDays
import com.evvitix.android.model.AlarmBean
import com.evvitix.android.server.JewelLightColor
import com.evvitix.android.utils.BluetoothUtils
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.LanguageUtils
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.SleepState
import com.evvitix.android.utils.constants.LightColors
import com.evvitix.android.widget.custom.ColorChoiceWindow
import ui.titlebar.view.TitleBar
import evvitix.ble.sdk.command.AlarmCommand
import evvitix.ble.sdk.manager.WenBluetoothManager

class EditAlarmActivity : AndiosBaseActivity<EditAlarmBinding>() {
    companion object {
        fun startWithIndex(context: Context, hwIndex: Int) {
            val intent = Intent(
                context,
                EditAlarmActivity::class.java
            )
            intent.putExtra("", hwIndex)
            context.startActivity(intent)
        }

        fun startWithBean(context: Context, bean: AlarmBean) {
            val intent = Intent(
                context,
                EditAlarmActivity::class.java
            )
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initViews; its listener writes the chosen colour into the bound alarm.
     */
    lateinit var mColorChoiceWindow: ColorChoiceWindow
    lateinit var mBean: AlarmBean
    private var isAddMode = false
    private var currentMode = false // 新增为false  编辑为true
    private var hwIndex = 0
    /**
     * Only set in edit mode; saveAlarm reads it only when currentMode is editMode.
     */
    lateinit var tempBean: AlarmBean
    private val editMode: Boolean = true
    /**
     * Passed to SaveAlarmCallback so it can tell a new alarm (1) from an edited one (2).
     */
    private val addRequestCode = 1
    private val editRequestCode = 2
    private val cancelResultCode = 3
    /**
     * Value forced into the bean by saveAlarm for new or changed alarms.
     */
    private val switchValue = 1

    /**
     * 彩灯
     */
    private val colorChoiceListener: ColorChoiceWindow.ColorChoiceListener =
        object : ColorChoiceWindow.ColorChoiceListener {
            override fun onColorChoice(color: Int) {
                // dataBinding.alarm is the same object as mBean, so the icon lookup on mBean below
                // sees the new colour.
                dataBinding.alarm.jewelLightColor = color
                dataBinding.jewelLightIv
                    .setImageResource(LightColors.icons[mBean.jewelLightColor])
            }

        }

    override fun getLayoutId(): Int {
        return R.layout.edit_alarm
    }

    override fun initViews() {

        dataBinding.also {
            TitleBar(this).run {
                setTitle(getString(R.string.person_alarm))
                setLeftButton(getString(R.string.cancle), R.color.colorAccent,
                    CancelClickListener(this@EditAlarmActivity)
                )
                setRightButton(
                    getString(R.string.save),
                    R.color.colorAccent,
                    SaveClickListener(this@EditAlarmActivity)
                )
            }

            mColorChoiceWindow = ColorChoiceWindow(this)
            mColorChoiceWindow.setListener(colorChoiceListener)
            // The "bean" extra decides the mode: absent means a new alarm for the slot index
            // passed by startWithIndex.
            if (intent.extras!!.get("bean") == null) {
                mBean = AlarmBean()
                hwIndex = intent.extras!!.get("") as Int

                mBean.hwIndex = hwIndex
                // New alarms start with shake enabled, matching the checkbox set from this field
                // below.
                mBean.ifJewelShock = 1
                currentMode = isAddMode
            } else {
                mBean = intent.extras!!.get("bean") as AlarmBean
                // A JSON round trip gives a separate object, so edits made to mBean through the
                // binding leave this snapshot untouched.
                tempBean = GsonUtils.fromJson(
                    GsonUtils.toJson(mBean),
                    AlarmBean::class.java
                )
                currentMode = editMode
                dataBinding.deleteAlarmTv.visibility = View.VISIBLE
            }
            it.alarm = mBean

            // The lists hold 24 and 60 entries, in order from 0 up, so an entry's index equals its
            // hour or minute.
            val hours = ArrayList<String>()
            val minutes = ArrayList<String>()
            for (i in 0..23) {
                val hour =
                    if (i < 10) String.format("", i) else i.toString()
                hours.add(hour)
            }

            for (i in 0..59) {
                val minute =
                    if (i < 10) String.format("", i) else i.toString()
                minutes.add(minute)
            }

            dataBinding.shakeCb.isChecked = mBean.ifJewelShock == 1
            dataBinding.hourPicker.run {
                setData(hours)
                invalidate()
            }
            dataBinding.minutePicker.run {
                setData(minutes)
                invalidate()
            }
            if (currentMode == editMode) {
                // remindHm is split by position, e.g. "0730" selects "07" and "30".
                dataBinding.hourPicker.setSelected(
                    mBean.remindHm.substring(
                        0,
                        2
                    )
                )
                dataBinding.minutePicker.setSelected(
                    mBean.remindHm.substring(
                        2,
                        4
                    )
                )
                dataBinding.repeatTv.text = RepeatDays.getRepeatText(mBean.remindDay, this@EditAlarmActivity)
            } else {
                // A new alarm starts at the current time, whose string is split the same way and
                // then stored as remindHm.
                val time = DateUtils.formatTime(
                    System.currentTimeMillis(),
                    ""
                )
                print("hour=" + time.substring(0, 2).toInt())
                print("minute=" + time.substring(2, 4).toInt())
                val hour = time.substring(0, 2)
                    .toInt()
                val minute = time.substring(2, 4)
                    .toInt()
                dataBinding.hourPicker.setSelected(hour)
                dataBinding.minutePicker.setSelected(minute)
                mBean.remindHm = time
                mBean.remindTitle = getString(R.string.alarm)
                // New alarms start with this eight-character day mask; onActivityResult replaces
                // it with the picker's result.
                mBean.remindDay = "00000000"

            }

            dataBinding.saveBtn.setOnClickListener {
                saveAlarm()

            }

            dataBinding.hourPicker.setOnSelectListener(
                HourSelectListener(this@EditAlarmActivity)
            )

            dataBinding.minutePicker.setOnSelectListener(
                MinuteSelectListener(this@EditAlarmActivity)
            )

            // The colour value is used directly as an index into LightColors.icons.
            dataBinding.jewelLightIv.setImageResource(LightColors.icons[mBean.jewelLightColor])

            dataBinding.colorBtn.setOnClickListener(
                ColorClickListener(this@EditAlarmActivity)
            )
            dataBinding.jewelBtn.setOnClickListener(
                JewelClickListener(this@EditAlarmActivity)
            )

            dataBinding.shakeCb.setOnCheckedChangeListener(
                ShakeCheckedListener(this@EditAlarmActivity)
            )
            dataBinding.deleteAlarmTv.setOnClickListener(
                DeleteClickListener(this@EditAlarmActivity)
            )
        }
    }

    /**
     * The language index from LanguageUtils is handed to ReadAlarmCallback along with this
     * activity.
     */
    fun readFromDevice() {
        val lan = LanguageUtils.getLanguageIndex(this)
        showLoading(R.string.on_loading)
        BluetoothUtils.checkConnection(this, WenBluetoothManager.getBluetoothController(),
            ReadAlarmCallback(this, lan)
        )
    }

    fun showTitleDialog() {
        val editLayout = EditText(this)
        editLayout.setHint(R.string.input_alarm_title)
        // Prefills the field with the current title and puts the cursor after it.
        if (mBean.remindTitle.isNotEmpty()) {
            editLayout.setText(mBean.remindTitle)
            editLayout.setSelection(mBean.remindTitle.length)
        }
        l_2.a_2(this)
            .apply {
                b(R.string.save_title)
                b(editLayout)
                b(R.string.ensure) { dialogInterface, i ->
                    var input = editLayout.text.toString()
                    if (input.isNotEmpty()) {
                        // Titles longer than 6 characters are cut, e.g. "MorningRun" becomes
                        // "Mornin"; empty input keeps the old title, and saveAlarm runs in both
                        // cases.
                        val endPos = if (input.length > 6) 6 else input.length
                        input = input.substring(0, endPos)
                        mBean.remindTitle = input
                    }
                    editLayout.text.clear()

                    saveAlarm()
                }
                a(com.tencent.qcloud.tim.uikit.R.string.cancel, TitleCancelListener(
                    this@EditAlarmActivity
                ))
                a(false)

            }.a().show()
        editLayout.performClick()
        g_2.a()
    }

    /**
     * Always returns 3, the cancel code.
     */
    public fun getResultCode(): Int {
        return cancelResultCode
    }

    /**
     * 处理特殊情况
     * 1、任意更改时间或循环，手表端的开关为开
     * 2、新闹钟，默认开
     */
    public fun saveAlarm() {
        // Yields 1 when adding and 2 when editing, because currentMode holds either isAddMode
        // (false) or editMode (true).
        val code =
            if (currentMode == isAddMode) addRequestCode else editRequestCode
        if (currentMode == editMode) {
            // The result depends on how AlarmBean defines equality; an edit that compares equal
            // keeps its stored switchValue.
            if (mBean != tempBean) {
                mBean.switchValue = switchValue
            }
        }
        if (currentMode == isAddMode) {
            mBean.switchValue = switchValue
        }
        showLoading(R.string.on_loading)
        BluetoothUtils.checkConnection(this, WenBluetoothManager.getBluetoothController(),
            SaveAlarmCallback(this, code)
        )


    }

    /**
     * Builds the full alarm command from the bean: "0730" gives hour 7 and minute 30, and
     * remindDay is passed as the repeat mask.
     */
    public fun sendAlarm(bean: AlarmBean) {
        // The stored colour index is mapped to RGB parts through JewelLightColor.fromIndex.
        val color: JewelLightColor = JewelLightColor.fromIndex(bean.jewelLightColor)
        val cmd = AlarmCommand.Builder()

        cmd.setIndex(bean.hwIndex)
        cmd.setSwitchValue(bean.switchValue)
        cmd.setHour(bean.remindHm.substring(0, 2).toInt())
        cmd.setMinute(bean.remindHm.substring(2, 4).toInt())
        cmd.setRepeatDays(StringBuffer(bean.remindDay))
        cmd.setLightOnTime(20)
        cmd.setLightOffTime(20)
        cmd.setLightDuration(45)
        cmd.setLightColor(color.getRed(), color.getGreen(), color.getBlue())
        // With shake on, the command carries strength 20, duration 100 and count 15; with shake
        // off all three are 0.
        cmd.setShakeStrength(if (bean.ifJewelShock == 1) 20 else 0)
        cmd.setShakeDuration(if (bean.ifJewelShock == 1) 100 else 0)
        cmd.setShakeCount(if (bean.ifJewelShock == 1) 15 else 0)
        SleepState.sleepMonitoring(cmd.build())
    }

    /**
     * Sends a command whose only field is the action code.
     */
    public fun sendCommand(code: Int) {
        val cmd = AlarmCommand.Builder()
        cmd.setAction(code)
        SleepState.sleepMonitoring(cmd.build())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1001 returns the chosen repeat days under the "days" extra, which is stored and
        // shown as text.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val result: String = data?.extras?.get("days") as String
            mBean.remindDay = result
            Logger.debug("rogue", "result days ${mBean.remindDay}")
            dataBinding.repeatTv.apply {
                this.text = RepeatDays.getRepeatText(result, this@EditAlarmActivity)
            }
        }
    }
}
