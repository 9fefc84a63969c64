/*
 * Runs one device session screen: the user picks mode 1, 2 or 3, and the presenter connects to the
 * address from the "mac" extra. The presenter's callbacks update the connection panel, battery
 * text, countdown text and start buttons on the UI thread. Three fields are shared state: mode,
 * smellActive and deviceReady. After the first connection callback, the start buttons' enabled
 * state follows deviceReady, while smellActive decides whether changing mode needs a confirmation.
 * Helper click, dialog and task classes read and change this state through the companion
 * accessors. onDestroy disconnects the presenter that initViews created.
 */
package com.evvitix.android.ui.health.sleep

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.tencent.qcloud.tim.uikit.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.BatteryPanelBinding
import com.evvitix.android.model.SmellBean
import com.evvitix.android.server.SmellConstants
import com.evvitix.android.server.SmellTimer
import com.evvitix.android.smell.presenter.SmellPresenter
import com.evvitix.android.smell.contract.SmellView
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.ui.health.ai.SmellWhiteActivity

class SmellBlackActivity : AndiosBaseActivity<BatteryPanelBinding>(), SmellView {

    private lateinit var mPresenter: SmellPresenter
    /**
     * True while a session timer is running. It is read from SmellTimer when the screen opens and
     * changed afterwards by the helper classes through setSmellActive.
     */
    private var smellActive = false
    /**
     * onDeviceFound sets this to true and showConnecting sets it to false, each before posting its
     * UI block, so the updateStartButtons call inside that block reads the new value.
     */
    private var deviceReady = false
    /**
     * Selected mode, from 1 to 3. Only modes 2 and 3 have a start button, a label for the stop
     * prompt and countdown text.
     */
    private var mode = 1
    /**
     * Minutes shown in longTv and longThreeTv for modes 2 and 3; for example, 6 is shown as "6"
     * followed by the min string.
     */
    private var longTwoTime = 6
    private var longThreeTime = 9
    private var defaultOneTime = SmellConstants.DEFAULT_ONE_TIME
    private var defaultTwoTime = SmellConstants.DEFAULT_TWO_TIME
    /**
     * Device address from the launch intent. When it is empty, both start buttons start disabled
     * and show the short_connect text.
     */
    private var mac: String = ""
    /**
     * Label of the current mode for the stop confirmation message: mode 2 or 3 gets its button
     * string, and any other mode gets an empty string.
     */
    private fun exitWithAnimation(): String = when (mode) {
        2 -> getString(R.string.black_btn_2)
        3 -> getString(R.string.black_btn_3)
        else -> ""
    }

    override fun getLayoutId(): Int = R.layout.activity_smell_black

    override fun initViews() {
        setupImmersiveLayout()
        // The floating countdown icon from showFloatWindow draws over other apps, so the overlay
        // permission is requested as soon as it is found missing.
        if (!PermissionUtils.checkPermission(MyApp.mContext)) {
            showPermissionDialog()
        }

        dataBinding.value3.setOnClickListener { requestMode(1) }
        dataBinding.value5.setOnClickListener { requestMode(2) }
        dataBinding.value4.setOnClickListener { requestMode(3) }
        dataBinding.batteryIcon.setOnClickListener { finish() }
        dataBinding.longTwoLy.setOnClickListener { requestMode(2) }
        dataBinding.longThreeLy.setOnClickListener { requestMode(3) }
        dataBinding.longTv.text = longTwoTime.toString() + context.getString(R.string.min)
        dataBinding.longThreeTv.text = longThreeTime.toString() + context.getString(R.string.min)
        dataBinding.longTwoLy.setOnClickListener { requestMode(2) }
        dataBinding.longThreeLy.setOnClickListener { requestMode(3) }
        // Picks up a timer still running from an earlier visit. If its intensity is 1, its smell
        // type becomes the mode, the mode rows are locked, the start buttons are dimmed, and that
        // mode's views are shown.
        smellActive = SmellTimer.getInstance().isRunning()
        if (smellActive) {
            if (SmellTimer.getInstance().getIntensity() == 1) {
                mode = SmellTimer.getInstance().getSmellType()
                setStartButtonsEnabled(false)
                applyMode(mode)
            }
        }

        mPresenter = SmellPresenter(this, this)
        // The !! throws if the activity is opened without extras; start() always puts the "mac"
        // extra.
        mac = intent.extras!!.get("mac") as String
        // With an address, the screen connects at once and both start buttons are enabled with
        // their start texts. Without one, both stay disabled and show short_connect.
        if (mac.isNotEmpty()) {
            mPresenter.connect(mac)
            dataBinding.getDeviceTv.visibility = View.GONE
            dataBinding.connectLy.visibility = View.VISIBLE
            dataBinding.startThreeBtn.isEnabled = true
            dataBinding.startBtn.isEnabled = true
            dataBinding.startThreeBtn.text = getString(R.string.start_three)
            dataBinding.startBtn.text = getString(R.string.start_two)
        } else {
            dataBinding.startThreeBtn.isEnabled = false
            dataBinding.startBtn.isEnabled = false
            dataBinding.startThreeBtn.text = getString(R.string.short_connect)
            dataBinding.startBtn.text = getString(R.string.short_connect)
        }
        // Tapping the status text retries the connection; with no address it does nothing.
        dataBinding.getDeviceTv.setOnClickListener {
            if (mac.isNotEmpty()) {
                mPresenter.connect(mac)
            }
        }
        // Each start button starts (or, after a confirmation, stops) its mode on the device.
        dataBinding.startBtn.setOnClickListener(SmellBlackClickListener2(this))
        dataBinding.startThreeBtn.setOnClickListener(SmellBlackClickListener3(this))
    }

    override fun showSmell(smellBean: SmellBean) {
        // Times of zero or less are ignored. Time is in milliseconds: 125000 gives 125000 / 60000
        // = 2 minutes and 125000 / 1000 % 60 = 5 seconds, so "2", the min string and "5". The
        // seconds are not zero-padded.
        if (smellBean.time > 0) {
            val smellingText = getString(
                R.string.smelling,
                (smellBean.time / 60000).toString() + getString(R.string.min) + (smellBean.time / 1000 % 60)
            )
            // Only modes 2 and 3 have a button to carry the countdown, so mode 1 shows none.
            when (mode) {
                2 -> dataBinding.startBtn.text = smellingText
                3 -> dataBinding.startThreeBtn.text = smellingText
            }
        }
    }

    override fun onDeviceFound(i: Int, name: String) {
        deviceReady = true
        runOnUiThread {
            dataBinding.getDeviceTv.visibility = View.GONE
            dataBinding.connectLy.visibility = View.VISIBLE
            dataBinding.getDeviceTv.visibility = View.VISIBLE
            dataBinding.connectLy.visibility = View.GONE
            dataBinding.iconStatus.setColorFilter(resources.getColor(R.color.colorPrimary1))
            dataBinding.textMac.text = name
            // Battery text is the quantity_electricity string followed by the level and "%"; for
            // example, a level of 80 ends the text with "80%".
            dataBinding.getDeviceTv.text = (getString(R.string.quantity_electricity) + "" + i + "%")
            updateStartButtons()
        }
    }

    override fun showConnecting() {
        // Cleared before the UI block runs, so the start buttons turn off while a connection is in
        // progress.
        deviceReady = false
        runOnUiThread {
            dataBinding.getDeviceTv.visibility = View.VISIBLE
            dataBinding.connectLy.visibility = View.GONE
            dataBinding.getDeviceTv.text = getString(R.string.ready_connect)
            dataBinding.iconStatus.setColorFilter(resources.getColor(R.color.text_third))
            updateStartButtons()
        }
    }

    /** The session's timer ran out (the presenter names it after the end event): controls back on. */
    override fun showSmellStarted() {
        runOnUiThread(SmellBlackStartRunnable(this))
    }

    /** The start command went out: the mode's timer and floating countdown start. */
    override fun showSmellEnded() {
        runOnUiThread(SmellBlackSubmitTask(this))
    }

    override fun showDisconnected() {
        runOnUiThread {
            dataBinding.getDeviceTv.visibility = View.VISIBLE
            dataBinding.connectLy.visibility = View.GONE
            dataBinding.getDeviceTv.text = getString(R.string.short_connect)
            dataBinding.textMac.text = getString(R.string.short_connect)
            dataBinding.iconStatus.setColorFilter(resources.getColor(R.color.red_text))
            // deviceReady is not changed here, so the buttons keep the state set by the last found
            // or connecting callback.
            updateStartButtons()
        }
    }

    /** The stop command went out: the timer stops and the controls come back. */
    override fun hideProgress() {
        runOnUiThread(SmellBlackLoadTask(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the device connection when the screen goes away, then calls backWithAnimation on
        // the main screen if an instance exists.
        mPresenter.disconnect()
        MainActivity.instance?.backWithAnimation()
    }

    /**
     * The floating icon is hidden over this screen and SmellWhiteActivity and shows over the app's
     * other screens while the app is in the foreground.
     */
    private fun showFloatWindow() {
        EasyFloat.with(this)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL) // 设置浮窗初始摆放对齐方式
            .setShowPattern(ShowPattern.FOREGROUND) // 设置浮窗显示类型
            .setSidePattern(SidePattern.RESULT_SIDE) // 设置浮窗固定贴边方式
            .hasEditText(false)
            .setFilter(SmellBlackActivity::class.java, SmellWhiteActivity::class.java) //添加显示/隐藏的Activity
            .setLayout(R.layout.float_icon, FloatViewCreatedListener.instance) // 设置浮窗布局文件
            .show() // 构建浮窗
    }

    /**
     * Locks or frees the mode 2 and mode 3 rows and dims the start buttons to 0.6 alpha. It does
     * not touch the buttons' enabled state, which updateStartButtons sets. Freeing also resets
     * both button texts, which replaces any countdown text from showSmell.
     */
    private fun setStartButtonsEnabled(enabled: Boolean) {
        dataBinding.longTwoLy.isEnabled = enabled
        dataBinding.longThreeLy.isEnabled = enabled
        if (!enabled) {
            dataBinding.startBtn.alpha = 0.6f
            dataBinding.startThreeBtn.alpha = 0.6f
        } else {
            dataBinding.startBtn.alpha = 1f
            dataBinding.startThreeBtn.alpha = 1f
            dataBinding.startBtn.text = getString(R.string.start_two)
            dataBinding.startThreeBtn.text = getString(R.string.start_three)
        }
    }

    private fun updateStartButtons() {
        dataBinding.startBtn.isEnabled = deviceReady
        dataBinding.startThreeBtn.isEnabled = deviceReady
    }

    /**
     * All three flags, layouts and spread views are hidden first, so at most one mode's views end
     * up visible, whatever was shown before. A value outside 1 to 3 leaves all of them hidden.
     */
    private fun applyMode(newMode: Int) {
        mode = newMode
        dataBinding.oneFlag.visibility = View.GONE
        dataBinding.twoFlag.visibility = View.GONE
        dataBinding.threeFlag.visibility = View.GONE
        dataBinding.layoutOne.visibility = View.GONE
        dataBinding.layoutTwo.visibility = View.GONE
        dataBinding.layoutThree.visibility = View.GONE
        dataBinding.spreadOne.hide()
        dataBinding.spreadTwo.hide()
        dataBinding.spreadThree.hide()
        when (newMode) {
            1 -> {
                dataBinding.oneFlag.visibility = View.VISIBLE
                dataBinding.layoutOne.visibility = View.VISIBLE
                dataBinding.spreadOne.show()
            }
            2 -> {
                dataBinding.twoFlag.visibility = View.VISIBLE
                dataBinding.layoutTwo.visibility = View.VISIBLE
                dataBinding.spreadThree.show()
            }
            3 -> {
                dataBinding.threeFlag.visibility = View.VISIBLE
                dataBinding.layoutThree.visibility = View.VISIBLE
                dataBinding.spreadTwo.show()
            }
        }
    }

    /**
     * A tap on the current mode is ignored. While a session runs, a change asks first and names
     * the current mode's label in the message; only the confirm button applies the new mode, and
     * cancel keeps the old one.
     */
    private fun requestMode(newMode: Int) {
        if (newMode == mode) {
            return
        }
        val currentModeText = exitWithAnimation()
        if (smellActive) {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(R.string.tip)
            dialog.setMessage(getString(R.string.mim_stop, currentModeText))
            dialog.setPositiveButton(R.string.confirm) { _, _ -> applyMode(newMode) }
            dialog.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
            dialog.show()
            return
        }
        applyMode(newMode)
    }

    /**
     * The open button takes the user to the system screen for the overlay permission; cancel just
     * closes the dialog.
     */
    private fun showPermissionDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(getString(R.string.float_windows))
        dialog.setPositiveButton(getString(R.string.open)) { _, _ ->
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            startActivity(intent)
        }
        dialog.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
        dialog.show()
    }

    companion object {
        // Accessors for the click, dialog and task helper classes of this screen.
        @JvmStatic fun getPresenter(a: SmellBlackActivity): SmellPresenter = a.mPresenter
        @JvmStatic fun getMac(a: SmellBlackActivity): String = a.mac
        @JvmStatic fun getMode(a: SmellBlackActivity): Int = a.mode
        @JvmStatic fun setMode(a: SmellBlackActivity, mode: Int) { a.mode = mode }
        @JvmStatic fun isSmellActive(a: SmellBlackActivity): Boolean = a.smellActive
        @JvmStatic fun setSmellActive(a: SmellBlackActivity, active: Boolean) { a.smellActive = active }
        @JvmStatic fun isDeviceReady(a: SmellBlackActivity): Boolean = a.deviceReady
        @JvmStatic fun getLongTwoTime(a: SmellBlackActivity): Int = a.longTwoTime
        @JvmStatic fun setLongTwoTime(a: SmellBlackActivity, minutes: Int) { a.longTwoTime = minutes }
        @JvmStatic fun getLongThreeTime(a: SmellBlackActivity): Int = a.longThreeTime
        @JvmStatic fun setLongThreeTime(a: SmellBlackActivity, minutes: Int) { a.longThreeTime = minutes }
        @JvmStatic fun getDefaultOneTime(a: SmellBlackActivity): Int = a.defaultOneTime
        @JvmStatic fun getDefaultTwoTime(a: SmellBlackActivity): Int = a.defaultTwoTime
        @JvmStatic fun getModeLabelOf(a: SmellBlackActivity): String = a.exitWithAnimation()
        @JvmStatic fun selectMode(a: SmellBlackActivity, mode: Int) = a.requestMode(mode)
        @JvmStatic fun setControlsEnabled(a: SmellBlackActivity, enabled: Boolean) = a.setStartButtonsEnabled(enabled)
        @JvmStatic fun triggerUpdateStartButtons(a: SmellBlackActivity) = a.updateStartButtons()
        @JvmStatic fun triggerFloatWindow(a: SmellBlackActivity) = a.showFloatWindow()
        @JvmStatic fun triggerPermissionDialog(a: SmellBlackActivity) = a.showPermissionDialog()

        /**
         * Launch entry: the address becomes the "mac" extra that initViews reads. It may be empty,
         * which opens the screen with the start buttons disabled.
         */
        fun start(context: Context, macAddress: String) {
            val intent = Intent(context, SmellBlackActivity::class.java)
            intent.putExtra("mac", macAddress)
            context.startActivity(intent)
        }
    }
}
