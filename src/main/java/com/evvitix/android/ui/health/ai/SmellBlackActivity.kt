/*
 * Lets the user choose one of three modes and start it on a device whose address comes in the
 * launching intent's "mac" extra. initViews sets click listeners on the mode rows, duration rows
 * and start buttons, creates a SmellBlackPresenter and, for a non-empty address, asks it to
 * connect. The presenter reports back through the SmellBlackView callbacks, which set canStart and
 * post their view updates with runOnUiThread. While confirmExit is true, both a mode switch and
 * finish() first show a warning dialog.
 */
package com.evvitix.android.ui.health.ai

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tencent.qcloud.tim.uikit.R as UikitR
import com.evvitix.android.R
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.binding.SmellBlackBinding
import com.evvitix.android.mvp.presenter.SmellBlackPresenter
import com.evvitix.android.mvp.view.SmellBlackView
import com.evvitix.android.server.JewelLightColor

class SmellBlackActivity : AndiosBaseActivity<SmellBlackBinding>(), SmellBlackView {

    companion object Starter {

        /**
         * initViews casts the "mac" extra to String after asserting that the extras exist, so an
         * intent without this extra fails there.
         */
        fun start(context: Context, macAddress: String) {
            val starter = Intent(context, SmellBlackActivity::class.java).putExtra("mac", macAddress)
            context.startActivity(starter)
        }

    }

    /**
     * When true, requestStep and finish() show a confirmation dialog instead of acting at once.
     */
    private var confirmExit: Boolean = false
    /**
     * Starts at mode 1; requestStep ignores a request for the mode already selected.
     */
    private var selectedMode: Int = 1
    /**
     * onDeviceConnected sets this and onDeviceDisconnected clears it; refreshButtons copies it
     * onto both start buttons.
     */
    private var canStart: Boolean = false
    /**
     * Durations in seconds for modes two and three; initViews appends the "second" string to each,
     * so 6 is shown as 6 followed by that unit.
     */
    private var longTwoValue = 6
    private var longThreeValue = 9

    private var defaultValue = JewelLightColor.DEFAULT_VALUE
    private var defaultTime = JewelLightColor.DEFAULT_TIME

    var handler: Handler? = null
    var runnable: Runnable? = null

    private lateinit var mPresenter: SmellBlackPresenter

    /**
     * Names the running mode in the exit warning: modes 2 and 3 map to their button strings, while
     * mode 1 or any other value gives an empty string.
     */
    private val buttonText: String
        get() {
            return when (selectedMode) {
                2 -> getString(R.string.black_btn_2)
                3 -> getString(R.string.black_btn_3)
                else -> ""
            }
        }

    private fun refreshButtons() {
        dataBinding.startBtn.isEnabled = canStart
        dataBinding.startThreeBtn.isEnabled = canStart
    }

    /**
     * selectedMode is stored even for an unknown mode, and in that case all three flags and
     * layouts stay hidden with no animation running.
     */
    private fun showMode(mode: Int) {
        selectedMode = mode
        // hide every mode, then show only the chosen one
        dataBinding.oneFlag.visibility = View.GONE
        dataBinding.twoFlag.visibility = View.GONE
        dataBinding.threeFlag.visibility = View.GONE
        dataBinding.layoutOne.visibility = View.GONE
        dataBinding.layoutTwo.visibility = View.GONE
        dataBinding.layoutThree.visibility = View.GONE
        dataBinding.spreadOne.stop()
        dataBinding.spreadThree.stop()
        dataBinding.spreadTwo.stop()
        when (mode) {
            1     -> {
                dataBinding.oneFlag.visibility = View.VISIBLE
                dataBinding.layoutOne.visibility = View.VISIBLE
                dataBinding.spreadOne.start()
            }
            2     -> {
                dataBinding.twoFlag.visibility = View.VISIBLE
                dataBinding.layoutTwo.visibility = View.VISIBLE
                dataBinding.spreadTwo.start()
            }
            3     -> {
                dataBinding.threeFlag.visibility = View.VISIBLE
                dataBinding.layoutThree.visibility = View.VISIBLE
                dataBinding.spreadThree.start()
            }
            else  -> {
            }
        }
    }

    /**
     * Also enables or disables both duration rows; enabling resets both start labels to their
     * start texts, replacing whatever they showed before.
     */
    private fun setStartButtonsAlpha(enable: Boolean) {
        dataBinding.longTwoLy.isEnabled = enable
        dataBinding.longThreeLy.isEnabled = enable
        if (!enable) {
            dataBinding.startBtn.alpha = 0.6f
            dataBinding.startThreeBtn.alpha = 0.6f
        } else {
            dataBinding.startBtn.alpha = 1.0f
            dataBinding.startThreeBtn.alpha = 1.0f
            dataBinding.startBtn.text = getString(R.string.start_now)
            dataBinding.startThreeBtn.text = getString(R.string.start_now_three)
        }
    }

    /**
     * When confirmExit is set, the dialog names the current mode through buttonText, and
     * ModeDialogConfirmListener receives the target mode for the switch.
     */
    private fun requestStep(mode: Int) {
        if (mode != selectedMode) {
            val tips = this.buttonText
            if (confirmExit) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.title_warn)
                builder.setMessage(getString(R.string.tips_exit_running, tips))
                builder.setPositiveButton(R.string.ok, ModeDialogConfirmListener(this, mode))
                builder.setNegativeButton(UikitR.string.cancel, ModeDialogCancelListener)
                builder.show()
            } else {
                showMode(mode)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_smell_black
    }

    override fun initViews() {

        initData()
        dataBinding.modeOneLy.setOnClickListener(ModeOneClickListener(this))
        dataBinding.modeTwoLy.setOnClickListener(ModeTwoClickListener(this))
        dataBinding.modeThreeLy.setOnClickListener(ModeThreeClickListener(this))
        dataBinding.connectBtn.setOnClickListener(ConnectClickListener(this))
        dataBinding.longTwoLy.setOnClickListener(LongTwoClickListener(dataBinding, this))
        dataBinding.longThreeLy.setOnClickListener(LongThreeClickListener(dataBinding, this))
        dataBinding.longTv.text = longTwoValue.toString() + mContext.getString(R.string.second)
        dataBinding.longThreeTv.text = longThreeValue.toString() + mContext.getString(R.string.second)
        dataBinding.longTwoLy.setOnClickListener(LongTwoSelectListener(dataBinding, this))
        dataBinding.longThreeLy.setOnClickListener(LongThreeSelectListener(dataBinding, this))
        // The activity is passed both as the context and as the SmellBlackView that receives the
        // connection and scan callbacks.
        mPresenter = SmellBlackPresenter(this, this)
        // With an empty address, nothing connects and the get-device link stays visible; a
        // non-empty address connects and enables both start buttons before any connection callback
        // arrives.
        val mac = intent.extras!!.get("mac") as String
        if (mac.isNotEmpty()) {
            mPresenter.connect(mac.toString())
            dataBinding.getDeviceTv.visibility = View.GONE
            dataBinding.connectLy.visibility = View.VISIBLE
            dataBinding.startThreeBtn.isEnabled = true
            dataBinding.startBtn.isEnabled = true
        }
        dataBinding.getDeviceTv.setOnClickListener(ConnectDeviceListener(this))
        dataBinding.startBtn.setOnClickListener(StartClickListener(this))
        dataBinding.startThreeBtn.setOnClickListener(StartThreeClickListener(this))

    }

    /**
     * canStart changes on the calling thread; the name and voltage reach the views through a
     * runnable posted to the main thread.
     */
    override fun onDeviceConnected(voltage: Int, name: String) {
        canStart = true
        runOnUiThread(DeviceConnectedRunnable(this, name, voltage))
    }

    /**
     * While confirmExit is true, every finish() call, including back navigation, stops at this
     * non-cancelable dialog, and the positive button is handled by ExitConfirmListener.
     */
    override fun finish() {
        if (confirmExit) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle(R.string.title_warn)
            builder.setMessage(getString(R.string.tips_exit_confirm, getString(R.string.title_jewel_light)))
            builder.setPositiveButton(R.string.ok, ExitConfirmListener(this))
            builder.setNegativeButton(UikitR.string.cancel, ExitCancelListener)
            builder.show()
        } else {
            super.finish()
        }
    }

    override fun onDeviceDisconnected() {
        canStart = false
        runOnUiThread(DisconnectRunnable(this))
    }

    /**
     * Each scan callback only posts its matching runnable, which holds this activity, to the main
     * thread.
     */
    override fun onScanStarted() {
        runOnUiThread(StartedRunnable(this))
    }

    override fun onScanStopped() {
        runOnUiThread(StoppedRunnable(this))
    }

    override fun onScanFailed() {
        runOnUiThread(ErrorRunnable(this))
    }

    /**
     * mPresenter is lateinit, so this release depends on initViews having already run.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }
}
