/*
 * Edits one alarm: the screen starts either from a hardware slot id for a new alarm or from an
 * AlarmBean passed in the intent, and every edit is written straight into mBean. The hour and
 * minute pickers keep mBean.remindHm as a four-character "HHmm" string. On save, the screen shows
 * a wait dialog and connects through ProdBluetoothHelper, passing a callback the add or edit code.
 * sendAlarm and deleteAlarm turn a bean or slot index into DataCommand broadcasts. Repeat days
 * come back from SelectWeekActivity through onActivityResult.
 */
package com.evvitix.android.ui.health.ai.remind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.evvitix.android.R
import com.evvitix.android.adapter.AlarmAdapter
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.AlarmEditBinding
import com.evvitix.android.model.AlarmBean
import com.evvitix.android.server.LightColor
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.DeviceCommandSender
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.utils.ProdBluetoothHelper
import com.evvitix.android.utils.colors.IconResources
import com.evvitix.android.widget.custom.ColorPickerDialog
import app.bluetooth.manager.WenBluetoothManager
import bluetooth.command.DataCommand
import app.widget.titlebar.TitleBarHelper

class EditAlarmActivity : AndiosBaseActivity<AlarmEditBinding>() {

    /**
     * The alarm being edited; the listener classes change its fields directly through this
     * activity.
     */
    lateinit var mBean: AlarmBean
    /**
     * false means ADD and true means EDIT; it decides the request code in saveAlarm and whether
     * tempBean exists.
     */
    private var mode = false
    private var ADD: Boolean = false
    private val EDIT: Boolean = true

    /**
     * Codes handed to the connect callbacks: 1 to add, 2 to edit, 3 to delete (exposed through
     * getDeleteCode).
     */
    private val CODE_ADD = 1
    private val CODE_EDIT = 2
    private val CODE_DELETE = 3

    private val INIT_CODE = 1
    private var index = 0
    /**
     * Set only in edit mode, and saveAlarm reads it only in that mode.
     */
    lateinit var tempBean: AlarmBean
    lateinit var mColorChoiceWindow: ColorPickerDialog

    override fun getLayoutId(): Int = R.layout.layout_time_selector

    override fun initViews() {
        val helper = TitleBarHelper(this)
        helper.setTitle(this.getString(R.string.alarm_clock_edit))
        helper.setLeftText(this.getString(R.string.cancle), R.color.colorAccent, EditAlarmCancelClickListener(this))
        helper.setRightMenuText(this.getString(R.string.save), R.color.colorAccent, EditAlarmSaveClickListener(this))
        mColorChoiceWindow = ColorPickerDialog(this)
        mColorChoiceWindow.setListener(colorChoiceListener)

        // With no "bean" extra, startWithId opened the screen, so the "id" extra must be present
        // to give the new bean its slot.
        if (intent.extras?.get("bean") == null) {
            mBean = AlarmBean()
            index = intent.extras?.get("id") as Int
            mBean.hwIndex = index
            // Vibration is forced on in both branches, so shakeCb always starts checked.
            mBean.ifJewelShock = 1
            mode = ADD
        } else {
            mBean = intent.extras?.get("bean") as AlarmBean
            mBean.ifJewelShock = 1
            // Snapshot taken by a JSON round trip before any edit, so saveAlarm can tell whether
            // the user changed anything.
            tempBean = GsonUtils.fromJson(GsonUtils.toJson(mBean), AlarmBean::class.java)
            mode = EDIT
            // Only an existing alarm offers delete.
            dataBinding.deleteAlarmTv.visibility = View.VISIBLE
        }

        val hours = mutableListOf<String>()
        val mins = mutableListOf<String>()

        // Hour labels run "00".."23", so label n sits at index n.
        for (i in 0..23) {
            if (i < 10) {
                hours.add("%02d".format(i))
            } else {
                hours.add("$i")
            }
        }
        // Minute labels run "00".."59", so label n sits at index n.
        for (i in 0..59) {
            if (i < 10) {
                mins.add("%02d".format(i))
            } else {
                mins.add("$i")
            }
        }

        dataBinding.shakeCb.isChecked = (mBean.ifJewelShock == 1)
        dataBinding.hourPicker.setData(hours)
        dataBinding.hourPicker.invalidate()
        dataBinding.minutePicker.setData(mins)
        dataBinding.minutePicker.invalidate()

        if (mode == EDIT) {
            // Edit mode selects by label text: remindHm "0730" selects "07" and "30".
            dataBinding.hourPicker.setSelected(mBean.remindHm.substring(0, 2))
            dataBinding.minutePicker.setSelected(mBean.remindHm.substring(2, 4))
            dataBinding.repeatTv.text = AlarmAdapter.FORMATTER.formatFrequency(mBean.remindDay, this)
        } else {
            // A new alarm defaults to the current time, stored in remindHm as well, so the picker
            // listeners always have four characters to replace.
            val time = DateUtils.formatDate(System.currentTimeMillis(), "HHmm")
            print("hour=" + time.substring(0, 2).toInt())
            print("minute=" + time.substring(2, 4).toInt())

            val hour = time.substring(0, 2).toInt()
            val minute = time.substring(2, 4).toInt()
            // The hour list starts at 0, so the index equals the hour. For example,
            // 09:30 selects index 9 ("09") and minute index 30.
            dataBinding.hourPicker.setSelected(hour)
            dataBinding.minutePicker.setSelected(minute)

            mBean.remindHm = time
            mBean.remindTitle = this.getString(R.string.alarm)
            // A new alarm starts with the eight-character day string, in the same format that
            // SelectWeekActivity returns.
            mBean.remindDay = "00000000"
        }

        dataBinding.hourContainer.setOnClickListener(EditAlarmClickListener(this))

        dataBinding.hourPicker.setOnSelectListener(HourSelectListener(this))
        dataBinding.minutePicker.setOnSelectListener(MinuteSelectListener(this))

        // jewelLightColor is used as an index into the icon array, so it must lie within that
        // array.
        dataBinding.iconImage.setImageResource(IconResources.gridIconsPrimary[mBean.jewelLightColor])

        dataBinding.constraintRoot.setOnClickListener(JewelColorClickListener(this))
        dataBinding.footerLayout.setOnClickListener(RemindDayClickListener(this))
        dataBinding.deleteAlarmTv.setOnClickListener(ConfirmClickListener(this))
    }

    /**
     * Connects with EditAlarmCallback, which is given the slot index read before the wait dialog
     * appears.
     */
    fun connectDevice() {
        val id = mBean.hwIndex
        showWaitDialog(R.string.dialog_wait_connect)
        val helper: ProdBluetoothHelper.Companion = ProdBluetoothHelper.Companion
        helper.connectProds(this, WenBluetoothManager.getInstance(), EditAlarmCallback(this, id))
    }

    /**
     * The field is prefilled with the current title, with the cursor at its end. The dialog cannot
     * be cancelled, so it closes only through its buttons, and the soft keyboard is toggled after
     * the dialog is shown.
     */
    fun showTitleDialog() {
        val editText = EditText(this)
        editText.setHint(R.string.alarm_clock_input_hint)

        if (mBean.remindTitle.isNotEmpty()) {
            editText.setText(mBean.remindTitle)
            editText.setSelection(mBean.remindTitle.length)
        }

        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.alarm_clock_has_title)
        dialog.setView(editText)
        dialog.setPositiveButton(R.string.confirm, EditTitleConfirmListener(this, editText))
        dialog.setNegativeButton(com.tencent.qcloud.tim.uikit.R.string.cancel, EditAlarmDismissListener(this))
        dialog.setCancelable(false)
        dialog.create().show()


        editText.performClick()
        KeyboardUtils.toggleSoftInput()
    }

    fun getCODE_DELETE(): Int {
        return CODE_DELETE
    }

    // Accessors for the screen's listener and callback classes.
    fun getBean(): AlarmBean = mBean

    fun getDeleteCode(): Int = CODE_DELETE

    /**
     * A new alarm is always switched on. An edited alarm is switched on only if it no longer
     * equals the snapshot, so opening an alarm and saving it unchanged keeps its stored
     * switchValue.
     */
    fun saveAlarm() {
        val code = if (mode == ADD) CODE_ADD else CODE_EDIT
        if (mode == EDIT) {
            if (!mBean.equals(tempBean)) {
                mBean.switchValue = 1
            }
        }
        if (mode == ADD) {
            mBean.switchValue = 1
        }
        showWaitDialog(R.string.dialog_wait_connect)
        val helper: ProdBluetoothHelper.Companion = ProdBluetoothHelper.Companion
        helper.connectProds(this, WenBluetoothManager.getInstance(), NordicConnectCallback(this, code))
    }

    /**
     * remindHm is split into hour and minute; "0730" sends slot 7 and count 30. Vibration and
     * light timing use fixed values, and the colour index is expanded into its red, green and blue
     * parts.
     */
    fun sendAlarm(bean: AlarmBean) {
        val color: LightColor = LightColor.ofIndex(bean.jewelLightColor)
        val builder: DataCommand.Builder = DataCommand.Builder()
        builder.useModeA(bean.hwIndex) //索引
        builder.setOffset(bean.switchValue) //开关
        builder.setSlot(bean.remindHm.substring(0, 2).toInt()) //小时、分钟
        builder.setCount(bean.remindHm.substring(2, 4).toInt())
        builder.setData(StringBuffer(bean.remindDay)) //重复周期
        builder.setVibrationWidth(20) //震动脉宽
        builder.setVibrationLeftWidth(20) //震动左脉宽
        builder.setVibrationTime(3) //震动时间
        builder.setColor(color.getRed(), color.getGreen(), color.getBlue())
        builder.setLightInterval(20) //灯光间隔时间
        builder.setBrightness(100) //灯光明暗
        builder.setLightEffect(1) //灯效
        DeviceCommandSender.broadcast(builder.build())
    }

    /**
     * The delete command carries only the slot index.
     */
    fun deleteAlarm(hwIndex: Int) {//闹钟索引
        val builder: DataCommand.Builder = DataCommand.Builder()
        builder.useModeD(hwIndex)
        DeviceCommandSender.broadcast(builder.build())
    }

    /**
     * Created once per activity instance and handed to the colour picker in initViews.
     */
    private val colorChoiceListener: ColorPickerDialog.ColorSelectListener = ColorPickerCallback(this)

    companion object {
        // Opens the screen for a new alarm in slot id; startWithBean opens it to edit an existing
        // bean.
        fun startWithId(context: Context, id: Int) {
            val intent = Intent(context, EditAlarmActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        fun startWithBean(context: Context, bean: AlarmBean) {
            val intent = Intent(context, EditAlarmActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 matches the request code used by SelectWeekActivity.startForDays. The returned
        // "days" string replaces remindDay and refreshes the repeat label.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val days: String = data?.extras?.get("days") as String
            mBean.remindDay = days
            LogUtils.a("rogue", "result days " + mBean.remindDay)
            dataBinding.repeatTv.text = AlarmAdapter.FORMATTER.formatFrequency(days, this)
        }
    }
}
