/*
 * Drives a Bluetooth device through a smell session. connect stores the address, pauses that
 * client in the shared manager and registers for EventBus events, and disconnect unregisters.
 * startSmell sends a configuration command with a light color and a repeat count, then raises a
 * global filter flag on DeviceCommandSender. stopSmell lowers the flag and sends black with
 * threshold 1. Events arriving on the main thread either forward Bluetooth status to the callback
 * or update the view. connect must run before startSmell, which dereferences bluetoothManager with
 * !!.
 */
package com.evvitix.android.smell.presenter

import android.content.Context
import bluetooth.command.ConfigCommand
import app.bluetooth.manager.WenBluetoothManager
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit
import com.evvitix.android.model.SmellBean
import com.evvitix.android.server.LightColor
import com.evvitix.android.smell.contract.SmellPresenter as ISmellPresenter
import com.evvitix.android.smell.contract.SmellView
import com.evvitix.android.utils.DeviceCommandSender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmellPresenter(view: SmellView, private val context: Context) : ISmellPresenter {

    var view: SmellView = view
        private set

    var bluetoothManager: WenBluetoothManager? = null
    var mac: String? = null
    var connected = false

    private val callback: SmellBluetoothCallback

    init {
        // Built once here and reused for every Bluetooth event forwarded in onEventMainThread.
        callback = SmellBluetoothCallback(this)
    }

    override fun connect(mac: String) {
        this.mac = mac
        bluetoothManager = WenBluetoothManager.getInstance()
        bluetoothManager?.pauseClient(mac)
        // EventBus throws if this object is already registered, so a second connect needs a
        // disconnect in between.
        EventBus.getDefault().register(this)
    }

    override fun disconnect() {
        EventBus.getDefault().unregister(this)
    }

    override fun startSmell(lightColorIntIndex: Int, time: Int, offset: Int) {
        // Throws NullPointerException if connect has not run or the manager has no client for mac.
        val client = bluetoothManager!!.getClientByAddress(mac)
        if (!client!!.isConnected) {
            view.showDisconnected()
            return
        }

        val cycleDuration = 10
        val color = LightColor.ofIndex(lightColorIntIndex)
        DeviceCommandSender.send(bluetoothManager?.getClientByAddress(mac), ConfigCommand.Builder().apply {
                setThreshold(60)
                // Repeat count is time × 10, so time 3 gives 30.
                setRepeat(time * cycleDuration)
                setValues(color.red, color.green, color.blue)
        }.build())
        // The flag is global and stays set until stopSmell clears it.
        DeviceCommandSender.filterRogueCommands = true
        view.showSmellEnded()
    }

    override fun stopSmell() {
        DeviceCommandSender.filterRogueCommands = false
        val color = LightColor.ofIndex(LightColor.INDEX_BLACK)
        DeviceCommandSender.send(bluetoothManager?.getClientByAddress(mac), ConfigCommand.Builder().apply {
                setThreshold(1)
                setValues(color.red, color.green, color.blue)
        }.build())

        view.hideProgress()
    }

    /**
     * MAIN delivery means every view call below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        LogUtils.d("SmellPresenter.kt onEventMainThread")
        when (event.type) {
            // Both status and battery-level events go to the same callback.
            EventType.EVENT_TYPE_WENBLUETOOTH_ElectricityChange, EventType.EVENT_TYPE_WENBLUETOOTH_STATUS -> BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, callback)
            EventType.EVENT_TYPE_SMELL_START -> {
                val bean = event.data as SmellBean
                if (bean != null) {
                    view.showSmell(bean)
                }
            }
            EventType.EVENT_TYPE_SMELL_END -> view.showSmellStarted()
            else -> {
            }
        }
    }

}
