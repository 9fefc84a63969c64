/*
 * Turns accelerometer readings into a shake event for one process-wide listener. Each sample is
 * compared with the previous one, and a large change marks movement. After movement stops, the
 * listener is told on the first calm sample more than a second later. register must run before
 * events arrive, and both pausing and re-registering discard the detection state.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evvitix.android.base.MyApp;

import java.util.Calendar;

/**
 * Shake detector
 */

public class ShakeDetector implements SensorEventListener{
    private static ShakeDetector instance;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private long lastShakeTime = 0;
    private ShakeListener listener;
    Calendar calendar;
    boolean paused = false, shakeStarted = false,registered = false;
    /**
     * phase 0 means there is no previous sample, 1 means the last sample was calm, and 2 means the
     * last sample showed movement.
     */
    private int lastX, lastY, lastZ, phase = 0, defaultPhase = 1;
    public static ShakeDetector getInstance() {
        if (instance == null)
            instance = new ShakeDetector();
        return instance;
    }

    private void reset() {
        phase = 0;
        shakeStarted = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }
    private ShakeDetector() {
        super();
        sensorManager = (SensorManager) MyApp.instance.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

  public  void register() {
        // Clears stale readings so the first sample after registering is not compared with one
        // from an earlier session.
        reset();
        registered = true;
        sensorManager.registerListener(this,accelerometer,SensorManager.SENSOR_DELAY_NORMAL);
    }

   public void unregister() {
       sensorManager.unregisterListener(this,accelerometer);
       registered = false;
   }
    public interface ShakeListener {
        void onShake();
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor == null) return;
        // Samples that arrive while paused are dropped, and detection restarts from phase 0
        // afterwards.
        if (paused) {
            reset();
            return;
        }
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;

            // Axis values are truncated to whole numbers, so only changes across integer steps
            // count.
            int x = (int) values[0], y = (int) values[1], z = (int) values[2];
            calendar = Calendar.getInstance();
            long currTime = calendar.getTimeInMillis();
            int start = calendar.get(Calendar.SECOND);

            if (phase != 0) {
                float[] _str = {
                        Math.abs(lastX - x),
                        Math.abs(lastY - y),
                        Math.abs(lastZ - z)
                };
                // Distance between the two readings: a one-unit change on one axis gives 1 and
                // counts as calm, while one unit on two axes gives about 1.414, which exceeds 1.4.
                double delta = Math.sqrt(_str[0] * _str[0] + _str[1] * _str[1] + _str[2] * _str[2]);

                if (delta > 1.4) {
                    phase = 2;
                } else {
                    // The first calm sample after movement starts the quiet-period timer, which
                    // restarts each time movement stops again.
                    if (phase == 2) {
                        lastShakeTime = currTime;
                        shakeStarted = true;
                    }
                    // Fires once per shake, because shakeStarted stays cleared until movement is
                    // seen again.
                    if (shakeStarted && currTime - lastShakeTime > 1000 && !paused) {
                        shakeStarted = false;
                        if(listener!=null){
                            listener.onShake();
                        }
                    }
                    phase = 1;
                }
            } else {
                // The first sample only records a baseline time and readings.
                lastShakeTime = currTime;
                phase = 1;
            }

            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }
}
