/*
 * Lets the user build or edit a command: a text label typed into the edit field, a line of dots
 * and dashes entered by clicks reported from a device, and one of four light colours. The
 * companion starts the screen for a result and passes several extras: "type" ("add" or "edit"),
 * the colours the other commands use ("exist"), and, for edits, the command as JSON and the list
 * size. initViews reads these extras, rebuilds an edited command's symbol line, picks the colour,
 * and wires the colour popup and the save and delete listeners. Device events reach the screen as
 * EventBus messages on the main thread and go to bluetoothCallback, which appends a symbol three
 * seconds later. Listeners in the package reach the private state through the @JvmStatic
 * accessors.
 */
package com.evvitix.android.ui.love

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.EmptyDrmSessionListener
import app.bluetooth.action.DeviceActions
import app.bluetooth.device.DeviceInfo
import com.evvitix.android.base.EventMessage
import com.evvitix.android.databinding.SettingsBaseBinding
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit
import com.evvitix.android.model.CMDBean
import com.evvitix.android.model.UserInfo
import com.evvitix.android.server.manager.ActionGroupAnalysis
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.GsonUtils
import app.widget.titlebar.TitleBarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is registered on the default EventBus from initViews until onDestroy, and
 * ActionGroupAnalysis is switched off only while it is resumed.
 */
class AddCMDActivity : AndiosBaseActivity<SettingsBaseBinding>() {
    companion object {
        /**
         * The command travels as Gson JSON and initViews reads it back with GsonUtils.fromJson.
         * The command's own colour is dropped from usedColors, so "exist" lists only the colours
         * of the other commands; for example usedColors [1,3,4] with colorType 3 sends [1,4].
         * listSize decides whether the delete menu is offered.
         */
        fun startEdit(context: Activity, cmdBean: CMDBean, usedColors: IntArray, listSize: Int) {
            val intent = Intent(context, AddCMDActivity::class.java)
            intent.putExtra("type", "edit")
            intent.putExtra("size", listSize)
            intent.putExtra("cmdBean", Gson().toJson(cmdBean))
            // If the command's colour is not in usedColors, this zero-filled array of size minus one
            // is sent as it is. An empty usedColors throws NegativeArraySizeException.
            var existArray = IntArray(usedColors.size - 1)
            for (i in usedColors.indices) {
                if (cmdBean.colorType == usedColors[i]) {
                    // If the colour occurs more than once, the last match wins, and each removal
                    // starts again from the full usedColors.
                    existArray = removeAt(i, usedColors)
                }
            }
            intent.putExtra("exist", existArray)
            // The caller gets the result under request code 3321, the same code startAdd uses.
            context.startActivityForResult(intent, 3321)
        }

        /** Adds a command; intArray holds the colours the other commands use. */
        fun start(context: Activity, intArray: IntArray) = startAdd(context, intArray)

        // Reached by the screen's extracted listeners, handlers and callbacks (same package, Java).
        @JvmStatic fun getCmdBean(activity: AddCMDActivity): CMDBean = activity.cmdBean
        @JvmStatic fun getColorType(activity: AddCMDActivity) = activity.colorType
        @JvmStatic fun setColorType(activity: AddCMDActivity, value: Int) { activity.colorType = value }
        @JvmStatic fun getIntArray(activity: AddCMDActivity): IntArray = activity.intArray
        @JvmStatic fun isEditMode(activity: AddCMDActivity) = activity.isEditMode
        @JvmStatic fun getCurrentContent(activity: AddCMDActivity) = activity.currentContent
        @JvmStatic fun setCurrentContent(activity: AddCMDActivity, value: String?) { activity.currentContent = value }
        @JvmStatic fun getHandler(activity: AddCMDActivity): Handler = activity.handler
        @JvmStatic fun appendCmd(activity: AddCMDActivity, s: String) = activity.appendCmdText(s)
        @JvmStatic fun sendCmd(activity: AddCMDActivity, type: Int) = activity.sendCmdMessage(type)
        @JvmStatic fun updateBallImagesStatic(activity: AddCMDActivity) = activity.updateBallImages()
        @JvmStatic fun resetInput(activity: AddCMDActivity) = activity.exitWithAnimation()

        /**
         * No "cmdBean" or "size" extra is sent, so initViews creates a fresh CMDBean and never
         * reads the size.
         */
        fun startAdd(context: Activity, intArray: IntArray) {
            val intent = Intent(context, AddCMDActivity::class.java)
            intent.putExtra("type", "add")
            intent.putExtra("exist", intArray)
            context.startActivityForResult(intent, 3321)
        }

        /**
         * Returns a copy one element shorter with the element at pos left out: indices before pos
         * copy straight across and later ones shift down by one. For example, pos 1 of [2,5,7]
         * gives [2,7].
         */
        fun removeAt(pos: Int, itemArr: IntArray): IntArray {
            val result = IntArray(itemArr.size - 1)
            for (i in result.indices) {
                if (i < pos) {
                    result[i] = itemArr[i]
                } else {
                    result[i] = itemArr[i + 1]
                }
            }
            return result
        }
    }

    /**
     * The selected light colour. updateBallImages maps only the values 1 to 4, and any other value
     * leaves the ball images as they are.
     */
    private var colorType = 1
    /**
     * Assigned only from the "exist" extra, and initColorType reads it in add mode, so the intent
     * must carry extras.
     */
    private lateinit var intArray: IntArray

    private lateinit var cmdBean: CMDBean
    private var isEditMode = false
    private lateinit var mUserLovers: UserInfo
    private lateinit var handler: Handler
    /**
     * Mirrors the label field and is updated only by the text watcher, so in edit mode it stays
     * null until the user types.
     */
    private var currentContent: String? = null

    /**
     * Clears just the symbol line: it hides the input row, shows the empty placeholder, empties
     * the symbols and disables save, while the label and colour are kept. It is exposed as
     * resetInput.
     */
    private fun exitWithAnimation() {
        findViewById<RelativeLayout>(R.id.cmd_input_ly).visibility = View.GONE
        findViewById<TextView>(R.id.empty_cmd_line).visibility = View.VISIBLE
        findViewById<TextView>(R.id.cmd_input_tv).text = ""
        findViewById<TextView>(R.id.saveBtn).isEnabled = false
    }

    /**
     * In add mode this picks the lowest colour from 1 to 4 that is not in intArray; for example
     * [1,2,4] gives 3. If all four are taken, no colour matches and colorType keeps its default of
     * 1. In edit mode the command's stored colour is used as it is.
     */
    private fun initColorType() {
        if (!isEditMode) {
            for (i in 1..4) {
                if (!intArray.contains(i)) {
                    colorType = i
                    LogUtils.a("mCurrentColor=" + colorType)
                    break
                }
            }
        } else {
            colorType = cmdBean.colorType
        }
        updateBallImages()
    }

    /**
     * Only the second ball follows the colour (purple, green, yellow and blue for 1 to 4); the
     * first is set to red in every case.
     */
    private fun updateBallImages() {
        when (colorType) {
            1 -> {
                findViewById<ImageView>(R.id.ballOne).setImageResource(R.drawable.light_red_ball)
                findViewById<ImageView>(R.id.ballTwo).setImageResource(R.drawable.light_purple_ball)
            }
            2 -> {
                findViewById<ImageView>(R.id.ballOne).setImageResource(R.drawable.light_red_ball)
                findViewById<ImageView>(R.id.ballTwo).setImageResource(R.drawable.light_green_ball)
            }
            3 -> {
                findViewById<ImageView>(R.id.ballOne).setImageResource(R.drawable.light_red_ball)
                findViewById<ImageView>(R.id.ballTwo).setImageResource(R.drawable.light_yellow_ball)
            }
            4 -> {
                findViewById<ImageView>(R.id.ballOne).setImageResource(R.drawable.light_red_ball)
                findViewById<ImageView>(R.id.ballTwo).setImageResource(R.drawable.light_blue_ball)
            }
        }
    }

    /**
     * Save needs a non-empty label and at least six symbols. Each append adds one character, so
     * six clicks, such as ··—··—, are the minimum.
     */
    private fun updateSaveButton() {
        findViewById<TextView>(R.id.saveBtn).isEnabled = findViewById<EditText>(R.id.editext).text.toString().isNotEmpty() && findViewById<TextView>(R.id.cmd_input_tv).text.isNotEmpty() && findViewById<TextView>(R.id.cmd_input_tv).text.length >= 6
    }

    /**
     * Sends a command event of the given type to the C2C conversation whose peer id is
     * mUserLovers' evvitixId after AppUtils.appendPSuffix. A failure only shows a long toast, a
     * success is only logged, and nothing is retried.
     */
    private fun sendCmdMessage(type: Int) {
        val message = MessageInfoUtil.buildCmdEventMessage(type);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, AppUtils.appendPSuffix(mUserLovers.evvitixId.toString())).sendMessage(message.getTIMMessage(), object : TIMValueCallBack<TIMMessage?> {
            override fun onError(code: Int, desc: String) {
                ToastUtil.toastLongMessage("消息发送失败")
            }

            override fun onSuccess(timMessage: TIMMessage?) {
                LogUtils.d("message send success")
            }
        })
    }

    /**
     * Switches from the placeholder to the input row on every append. It applies the same
     * six-character save rule as updateSaveButton.
     */
    private fun appendCmdText(s: String) {
        findViewById<RelativeLayout>(R.id.cmd_input_ly).visibility = View.VISIBLE
        findViewById<TextView>(R.id.empty_cmd_line).visibility = View.GONE
        findViewById<TextView>(R.id.cmd_input_tv).append(s)
        findViewById<TextView>(R.id.saveBtn).isEnabled = findViewById<EditText>(R.id.editext).text.toString().isNotEmpty() && findViewById<TextView>(R.id.cmd_input_tv).text.length >= 6
    }

    override fun getLayoutId(): Int = R.layout.activity_add_cmd

    /**
     * A public wrapper over findViewById; this class keeps no cache of views.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * The order of steps matters. mUserLovers and the extras must be loaded before initColorType.
     * The label is set for edits before the watcher is attached, so that text never passes through
     * afterTextChanged, and the closing updateSaveButton call accounts for it.
     */
    override fun initViews() {
        EventBus.getDefault().register(this)
        var type = "add"
        var titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitleRes(R.string.cmd_add_title)
        mUserLovers = AppDataCache.getUserLovers(context).loversUserInfo
        if (intent.extras != null) {
            type = intent.extras!!.get("type") as String
            intArray = intent.extras!!.get("exist") as IntArray
            LogUtils.a("exist = " + intArray.contentToString())
            if (type == "add") {
                cmdBean = CMDBean()
            }
            if (type == "edit") {
                titleBarHelper.setTitleRes(R.string.cmd_edit_title)
                isEditMode = true
                val cmdJson = intent.extras!!.get("cmdBean") as String
                val size = intent.extras!!.get("size") as Int
                cmdBean = GsonUtils.fromJson(cmdJson, CMDBean::class.java)
                findViewById<EditText>(R.id.editext).setText(cmdBean.content)
                // Rebuilds the symbol line from the stored instruction: '1' becomes a dot, '2'
                // becomes a dash, and other characters are skipped. For example, "1212" shows
                // ·—·—.
                for (i in 0 until cmdBean.instruction.length) {
                    if (cmdBean.instruction[i] == '1') {
                        appendCmdText("·")
                    }
                    if (cmdBean.instruction[i] == '2') {
                        appendCmdText("—")
                    }
                }

                // The delete menu is hidden when only one command exists. Its handler deletes the
                // command on the server (operType 3) and closes with RESULT_OK.
                if (size != 1) {
                    titleBarHelper.setRightMenuText(getString(R.string.delete), R.color.colorAccent, AddCmdConfirmClickListener(this))
                }
            }
        }
        // Each of the four choices dismisses the popup, sets colorType to 1 to 4 and redraws the
        // balls. The choice is not checked against intArray.
        findViewById<RelativeLayout>(R.id.choseLightLy).setOnClickListener { view ->
            val popupWindow = PopupWindow()
            // 设置layout在PopupWindow中显示的布局
            val contentView: View = layoutInflater.inflate(R.layout.cmd_input_clr_selector, null)
            popupWindow.contentView = contentView
            popupWindow.width = AppUtils.dpToPx(context, 300f)
            popupWindow.height = AppUtils.dpToPx(context, 60f)
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            // 设置PopupWindow的背景,如果想点击屏幕或者按返回键使PopupWindow消失，这里必须设置一个背景
            popupWindow.setBackgroundDrawable(ColorDrawable())
            // The negative y offset moves the 300×60dp popup up by 105dp from the bottom edge of
            // the anchor.
            popupWindow.showAsDropDown(view, 0, -AppUtils.dpToPx(context, 105f))
            contentView.findViewById<View>(R.id.ckOne).setOnClickListener { view ->
                popupWindow.dismiss()
                colorType = 1
                updateBallImages()
            }
            contentView.findViewById<View>(R.id.ckTwo).setOnClickListener { view ->
                popupWindow.dismiss()
                colorType = 2
                updateBallImages()
            }
            contentView.findViewById<View>(R.id.ckThree).setOnClickListener { view ->
                popupWindow.dismiss()
                colorType = 3
                updateBallImages()
            }
            contentView.findViewById<View>(R.id.ckFour).setOnClickListener { view ->
                popupWindow.dismiss()
                colorType = 4
                updateBallImages()
            }
        }
        findViewById<EditText>(R.id.editext).addTextChangedListener(object : CMDFilteredTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                currentContent = s.toString()
                updateSaveButton()
            }
        })
        // A main-looper handler with no message handling of its own. It serves to post the delayed
        // device-click updates and is exposed through getHandler.
        handler = object : Handler(mainLooper) {}

        // Closes without calling setResult.
        findViewById<ImageView>(R.id.cancleImg).setOnClickListener { finish() }
        initColorType()
        updateSaveButton()
        findViewById<TextView>(R.id.saveBtn).setOnClickListener(AddCmdSaveClickListener(this))
        showCmdDialog(type)
    }

    /**
     * The dialog is skipped once a non-empty value is stored under "new_cmd" for add, or under
     * "edit_cmd" for any other type. This method only reads those keys and never writes them.
     */
    fun showCmdDialog(optionType: String) {
        if (optionType == "add") {
            val value = AppDataCache.getValue(context, "new_cmd", "")
            if (null != value && value != "") {
                return
            }
        } else {
            val value = AppDataCache.getValue(context, "edit_cmd", "")
            if (null != value && value != "") {
                return
            }
        }
        val cmdEditDF = CmdEditDialogFragment(context, optionType)
        cmdEditDF.show(supportFragmentManager, "loveCmdWindow")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every EventMessage is passed, together with bluetoothCallback, to
     * BluetoothCallbackEventBusTransmit. Delivery on the main thread lets the callbacks touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        LogUtils.a("AddCMDActivity.kt onEventMainThread")
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback)
    }

    override fun onPause() {
        super.onPause()
        ActionGroupAnalysis.getInstance().setEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        ActionGroupAnalysis.getInstance().setEnabled(false)
    }

    /**
     * Both click types go through the same 3000 ms delay on handler, so the symbols land in the
     * order of the clicks. In add mode each click first clears the label, and the watcher then
     * resets currentContent. In edit mode the label is kept. Other click types are ignored.
     */
    private val bluetoothCallback: EmptyDrmSessionListener = object : EmptyDrmSessionListener() {
        override fun onDeviceAdvertise(deviceInfo: DeviceInfo?, type: DeviceActions.ClickType?) {
            when (type) {
                // A device action: a single click appends a dot and a double click a dash.
                DeviceActions.ClickType.SINGLE_CLICK, DeviceActions.ClickType.DOUBLE_CLICK -> {
                    if (DeviceActions.ClickType.SINGLE_CLICK == type) {
                        handler.postDelayed({
                            if (!isEditMode) {
                                findViewById<TextView>(R.id.editext).setText("")
                            }
                            appendCmdText("·")
                            updateBallImages()
                            updateSaveButton()
                        }, 3000)
                    } else {
                        handler.postDelayed({
                            if (!isEditMode) {
                                findViewById<TextView>(R.id.editext).setText("")
                            }
                            appendCmdText("—")
                            updateBallImages()
                            updateSaveButton()
                        }, 3000)
                    }
                }
                else -> {}
            }
        }
    }

}
