/*
 * Watches the accelerometer while this screen is in the foreground and, on a hard shake, shows a
 * short message through a reused ConfirmDialog when the stored status and timing checks allow it.
 * The listener is registered in onResume and removed in onPause, so sensorManager, assigned in
 * initViews, must be set before the first resume. Each reading goes through a strength filter,
 * then a 10-second cooldown check against cached values, then an enabled and elapsed-time check,
 * before the dialog is shown.
 */
package com.evvitix.android.ui.love

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.evvitix.android.R
import com.evvitix.android.base.MyApp
import com.evvitix.android.base.XBaseActivity
import com.evvitix.android.model.UserLovers
import com.evvitix.android.ui.love.sweetword.SweetWordRequests
import com.evvitix.android.utils.Logger
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.widget.custom.ConfirmDialog

class SweetShakeActivity : XBaseActivity(), SensorEventListener {
    private var alertWindow: ConfirmDialog? = null
    private lateinit var sensorManager: SensorManager
    private lateinit var userLovers: UserLovers
    private var kissLaunched = false
    private var enabled = true

    override fun getLayoutId(): Int {
        return R.layout.activity_sweet_shake
    }

    override fun initViews() {
        setupImmersiveLayout()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        userLovers = AppDataCache.getUserLovers(this)

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    companion object {}

    override fun onSensorChanged(event: SensorEvent) {
        val status: String
        val sensor = event.sensor
        val values = event.values
        val sensorType = sensor.type
        // Readings are in m/s²; gravity alone gives about 9.8, so a reading of (3, 9.8, 16) passes
        // because one axis reaches 15.
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Only a strong shake on any axis counts
            if (Math.abs(values[0]) < 15 && Math.abs(values[1]) < 15 && Math.abs(values[2]) < 15) {
                return
            }
            Logger.log("SweetwordTAG", "")
            status = AppDataCache.getValue(this, "lovertalk_status", 1.toString())
            // The stored value is parsed as epoch milliseconds; for example, with it stored at t,
            // a shake at t+4000 can be dropped below, while one at t+12000 gets past this check.
            val sendTime = AppDataCache.getValue(MyApp.instance, "lovertalk_status_time", 0.toString()).toLong()
            if ("".equals(status, true) && System.currentTimeMillis() - sendTime < 10000) {
                Logger.log("SweetwordTAG", "蜜语回应期间，不可发送")
                return
            }
            // The message is shown only while enabled is true and elapsedSinceSweet() is under
            // 15000 ms.
            if (!enabled || (SweetWordRequests.elapsedSinceSweet() >= 15000)) {
                Logger.log("SweetwordTAG", if (!kissLaunched && enabled) "已发起吻吻蜜语" else "条件未满足，未发起吻吻蜜语")
                return
            }
            // The dialog is built once and reused for later shakes while this activity lives.
            if (alertWindow == null) {
                alertWindow = ConfirmDialog(this, true)
            }
            alertWindow!!.showToast(getString(R.string.message_label))
        }
    }

}
