/*
 * An Android screen that connects to one device, whose address arrives as the "mac" intent extra,
 * lets the user pick one of three modes and two time settings, and shows battery, connection and
 * remaining-time state. Clicks and checks go to separate listener classes, which read and change
 * the screen's private state only through the companion accessors. The SmellPresenter is created
 * in initViews and reports back through the SmellView callbacks, each of which hands its view work
 * to runOnUiThread. If SmellTimer is already running at intensity 2 when the screen opens, the
 * running mode is shown and the controls are locked.
 */
package com.evvitix.android.ui.health.ai

import android.content.Context
import android.content.Intent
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
import com.evvitix.android.databinding.BatterySettingsBinding
import com.evvitix.android.model.SmellBean
import com.evvitix.android.server.LightColor
import com.evvitix.android.server.SmellTimer
import com.evvitix.android.smell.presenter.SmellPresenter
import com.evvitix.android.smell.contract.SmellView
import com.evvitix.android.ui.MainActivity
import com.evvitix.android.ui.health.sleep.SmellBlackActivity
import com.evvitix.android.widget.SpreadView

class SmellWhiteActivity : AndiosBaseActivity<BatterySettingsBinding>(),
    SmellView {
    /**
     * Modes 1 to 3 each have their own flag icon, layout and SpreadView in applyMode; getModeText
     * gives mode 1 and any other value an empty label.
     */
    private var mode = 1

    /**
     * These minute values are shown on start as the number followed by the battery_minute string,
     * so 6 becomes "6" plus that suffix in captionThree.
     */
    private var longTime = 6
    private var longThreeTime = 9
    /**
     * Both values start from LightColor constants and are read and written only through the
     * companion accessors.
     */
    private var redTime = LightColor.INDEX_RED
    private var blueTime = LightColor.INDEX_WHITE
    /**
     * Filled from the intent in initViews; an empty value means no device is bound, so no
     * connection is started and the connect captions are disabled.
     */
    private var mac = ""

    private fun getModeText(): String = when(mode) {
        2 -> getString(R.string.white_btn_2)
        1 -> ""
        3 -> getString(R.string.white_btn_3)

        else -> ""
    }

    companion object {
        /**
         * initViews reads the "mac" extra with a non-null assertion and a cast to String, so an
         * intent without that extra makes the screen throw during setup.
         */
        fun start(
            context: Context,
            mac: String
        ) {
            val intent = Intent(context, SmellWhiteActivity::class.java)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }

        // Accessors for the screen's listener classes.
        @JvmStatic fun getPresenter(a: SmellWhiteActivity): SmellPresenter = a.mPresenter
        @JvmStatic fun getRedTime(a: SmellWhiteActivity): Int = a.redTime
        @JvmStatic fun setRedTime(a: SmellWhiteActivity, value: Int) { a.redTime = value }
        @JvmStatic fun getBlueTime(a: SmellWhiteActivity): Int = a.blueTime
        @JvmStatic fun setBlueTime(a: SmellWhiteActivity, value: Int) { a.blueTime = value }
        @JvmStatic fun getLongTime(a: SmellWhiteActivity): Int = a.longTime
        @JvmStatic fun setLongTime(a: SmellWhiteActivity, value: Int) { a.longTime = value }
        @JvmStatic fun getLongThreeTime(a: SmellWhiteActivity): Int = a.longThreeTime
        @JvmStatic fun setLongThreeTime(a: SmellWhiteActivity, value: Int) { a.longThreeTime = value }
        @JvmStatic fun getMac(a: SmellWhiteActivity): String = a.mac
        @JvmStatic fun getMode(a: SmellWhiteActivity): Int = a.mode
        /**
         * setMode switches at once through applyMode, while selectMode goes through requestMode
         * and may first ask the user to confirm.
         */
        @JvmStatic fun setMode(a: SmellWhiteActivity, mode: Int) = a.applyMode(mode)
        @JvmStatic fun selectMode(a: SmellWhiteActivity, mode: Int) = a.requestMode(mode)
        @JvmStatic fun getModeTextOf(a: SmellWhiteActivity): String = a.getModeText()
        @JvmStatic fun isConnecting(a: SmellWhiteActivity): Boolean = a.isConnecting
        @JvmStatic fun isSmellConnected(a: SmellWhiteActivity): Boolean = a.smellConnected
        @JvmStatic fun setSmellConnected(a: SmellWhiteActivity, value: Boolean) { a.smellConnected = value }
        @JvmStatic fun setButtonsEnabled(a: SmellWhiteActivity, enabled: Boolean) = a.setButtonsEnabled(enabled)
        @JvmStatic fun showFloatWindowOf(a: SmellWhiteActivity) = a.showFloatWindow()
        @JvmStatic fun showPermissionDialogOf(a: SmellWhiteActivity) = a.showPermissionDialog()
    }

    /**
     * Assigned in initViews after the SmellTimer check, so getPresenter and onDestroy throw
     * UninitializedPropertyAccessException if called before initViews has run.
     */
    private lateinit var mPresenter: SmellPresenter
    /**
     * When true, requestMode asks for confirmation before it changes mode.
     */
    private var smellConnected: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_smell_white
    }

    override fun initViews() {
        setupImmersiveLayout()

        // If the floating-window permission is missing, the dialog is shown at once, but setup
        // carries on either way.
        if(!PermissionUtils.checkPermission(MyApp.mContext)) {
            showPermissionDialog()
        }
        // Set before the check-change listeners are attached below, so these defaults do not
        // trigger PowerModeCheckListener or SecondModeCheckListener.
        binding.radioButton4.isChecked = true
        binding.radioButton5.isChecked = true
        binding.footerText1.setOnClickListener(SetLevelOneClickListener(this))
        binding.footerText3.setOnClickListener(SetLevelTwoClickListener(this))
        binding.footerText2.setOnClickListener(SetLevelThreeClickListener(this))

        binding.iconImage.setOnClickListener(FinishClickListener(this))


        binding.footerLayout.setOnClickListener(
            LongTimeClickListener(
                binding,
                this
            )
        )
        binding.headerLayout.setOnClickListener(
            LongThreeTimeClickListener(
                binding,
                this
            )
        )

        binding.captionThree.text = "${longTime}${context.getString(R.string.battery_minute)}"
        binding.captionFour.text = "${longThreeTime}${context.getString(R.string.battery_minute)}"

        // smellConnected is read before the presenter exists, so it reflects the shared
        // SmellTimer state, not this screen's own connection.
        smellConnected = SmellTimer.getInstance().isRunning
        // Only a running timer at intensity 2 restores its smellType as the mode and disables the
        // settings, so they cannot be changed while it runs.
        if(smellConnected && SmellTimer.getInstance().intensity == 2) {
            mode = SmellTimer.getInstance().smellType
           setButtonsEnabled(false)
            applyMode(mode)
        }

        mPresenter = SmellPresenter(this, this)

        mac = intent.extras!!.get("mac") as String


        var connectText = 0


        // With an address, the connection starts right away and the reconnect and connect captions
        // are enabled; without one, both captions are disabled and show the bind_device text.
        if(mac.isNotEmpty()) {
            mPresenter.connect(mac.toString())
            binding.leftTitle.visibility = View.GONE
            binding.leftLayout.visibility = View.VISIBLE
            binding.captionOne.isEnabled = true
            binding.captionTwo.isEnabled = true

            binding.captionOne.setText(R.string.battery_reconnect)
            connectText = R.string.battery_connect
        }else{
            binding.captionOne.isEnabled = false
            binding.captionTwo.isEnabled = false
            binding.captionOne.setText(R.string.bind_device)
            connectText = R.string.bind_device
        }
        binding.captionTwo.setText(connectText)





        binding.leftTitle.setOnClickListener(
            ShopsClickListener(this)
        )
        binding.radioGroup1.setOnCheckedChangeListener(PowerModeCheckListener(this))
        binding.radioGroup2.setOnCheckedChangeListener(SecondModeCheckListener(this))
        binding.captionTwo.setOnClickListener(ConnectClickListener(this))
        binding.captionOne.setOnClickListener(ReconnectClickListener(this))
    }

    /**
     * Every flag, layout and animation is hidden first, so switching modes never leaves two of
     * them visible. Mode 1 uses spreadView1, mode 2 uses spreadView3 and mode 3 uses spreadView2.
     * Any other value is still stored in mode but leaves everything hidden.
     */
    private fun applyMode(mode: Int) {
        this.mode = mode
        binding.footerIcon.visibility = View.GONE
        binding.iconTwo.visibility = View.GONE
        binding.iconOne.visibility = View.GONE
        binding.centerLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.rightLayout.visibility = View.GONE
        binding.spreadView1.hide()
        binding.spreadView2.hide()
        binding.spreadView3.hide()
        // only the selected mode shows its flag, layout and animation
        val spreadView: SpreadView
        when (mode) {
            1 -> {
                binding.footerIcon.visibility = View.VISIBLE
                binding.centerLayout.visibility = View.VISIBLE
                spreadView = binding.spreadView1
            }
            2 -> {
                binding.iconTwo.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.VISIBLE
                spreadView = binding.spreadView3
            }
            3 -> {
                binding.iconOne.visibility = View.VISIBLE
                binding.rightLayout.visibility = View.VISIBLE
                spreadView = binding.spreadView2
            }
            else -> return
        }
        spreadView.show()
    }

    /**
     * The dialog text is built from the current mode before any switch, so it names the mode being
     * left. The switch itself happens only through ModeConfirmClickListener with newMode.
     */
    private fun requestMode(newMode: Int) {
        if (newMode == mode) {
            return
        }
        val modeText = getModeText()
        if (smellConnected) {
            // ask for confirmation before switching while a mode is running
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.title_notice)
            builder.setMessage(getString(R.string.disconnect_smell_mode, modeText))
            builder.setPositiveButton(
                R.string.ok,
                ModeConfirmClickListener(
                    this,
                    newMode
                )
            )
            builder.setNegativeButton(R.string.cancel, IgnoreDialogClickListener.INSTANCE)
            builder.show()
        } else {
            applyMode(newMode)
        }
    }

    /**
     * The two time layouts and six radio buttons are enabled or disabled. The two captions only
     * fade to 0.6 alpha and keep taking clicks.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.footerLayout.isEnabled = enabled
        binding.headerLayout.isEnabled = enabled
        binding.radioButton4.isEnabled = enabled
        binding.radioButton1.isEnabled = enabled
        binding.radioButton2.isEnabled = enabled
        binding.radioButton5.isEnabled = enabled
        binding.radioButton6.isEnabled = enabled
        binding.radioButton3.isEnabled = enabled
        if (!enabled) {
            binding.captionTwo.alpha = 0.6f
            binding.captionOne.alpha = 0.6f
        } else {
            // Re-enabling resets both captions to the connect and reconnect texts, which
            // overwrites any remaining time written by showSmell.
            binding.captionTwo.alpha = 1.0f
            binding.captionOne.alpha = 1.0f
            binding.captionTwo.text = getString(R.string.battery_connect)
            binding.captionOne.text = getString(R.string.battery_reconnect)
        }
    }

    /**
     * 显示悬浮窗
     */
    private fun showFloatWindow() {
        // The window is pinned to the right edge at mid-height and shown only while the app is in
        // the foreground, cannot be dragged, and lists SmellBlackActivity and this screen as
        // filtered activities.
        EasyFloat.with(this)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setShowPattern(ShowPattern.FOREGROUND)
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setDragEnable(false)
            .setFilter(SmellBlackActivity::class.java, SmellWhiteActivity::class.java)
            .setLayout(R.layout.float_smell, FloatViewInitCallback.INSTANCE)
            .show()
    }

    /**
     * 显示权限设置弹窗
     */
    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.smell_float_permission))
        // The positive button's action lives in SettingsDialogClickListener, which gets this
        // screen.
        builder.setPositiveButton(getString(R.string.confirm), SettingsDialogClickListener(this))
        builder.setNegativeButton(getString(R.string.cancel), CancelDialogClickListener.INSTANCE)
        builder.show()
    }

    /**
     * Shows the remaining time on the start button of the current mode.
     *
     * @param smellBean
     */
    override fun showSmell(smellBean: SmellBean) {
        // The time is treated as milliseconds, so 125000 gives 2 minutes and 5 seconds, and the
        // text is "2", then the minute string, then "5". Mode 2 writes to captionTwo and mode 3 to
        // captionOne. Mode 1, or a time of zero or less, leaves both captions unchanged.
        val remainingTime = smellBean.time
        if (remainingTime > 0) {
            val minutes = (remainingTime / 60000).toString()
            val seconds = (remainingTime / 1000 % 60).toString()
            val text = getString(
                R.string.smell_remaining,
                minutes+getString(R.string.battery_minute)+seconds
            )
            when (mode) {
                2 -> binding.captionTwo.text = text
                3 -> binding.captionOne.text = text
                else -> return
            }
        }
    }

    override fun onDeviceFound(percentage: Int, name: String) {
        // isConnecting is set to true here and back to false in showConnecting, and listeners read
        // it through the companion.
        isConnecting = true
        runOnUiThread(UpdateBatteryRunnable(this, name, percentage))
    }

    override fun showConnecting() {
        isConnecting = false
        // The disconnected-state task gets the binding directly, along with this screen.
        runOnUiThread(ShowDisconnectedStateTask(binding, this))
    }

    override fun showSmellStarted() {
        runOnUiThread(EnableRunnable(this))
    }

    override fun showSmellEnded() {
        runOnUiThread(SendCommandRunnable(this))
    }

    override fun showDisconnected() {
        runOnUiThread(ShowStatusRunnable(this))
    }

    override fun hideProgress() {
        runOnUiThread(StopMonitorRunnable(this))
    }

    private var isConnecting = false

    override fun onDestroy() {
        super.onDestroy()
        // The device connection is dropped whenever this screen is destroyed.
        // MainActivity.instance is null-checked, so no animation runs when there is no instance.
        mPresenter.disconnect()
        MainActivity.instance?.backWithAnimation()
    }

}
