/*
 * onSensorChanged turns accelerometer samples into steps with a two-threshold trigger. The
 * magnitude must rise above 11.5 m/s² to arm a step, and must fall below 10.0 before another step
 * can count, so one wobbling peak is counted once. countStep raises the static stepCount and tells
 * the listener. On the first step after counting has stopped, it also starts the repeating
 * idle-check timer. The counts are static, so every instance and every reader shares them.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.Timer;

/**
 * Today's step count, and the accelerometer step detector StepService falls back to when the phone
 * has no step sensor: a step is a rise of the acceleration magnitude over a threshold, at least
 * 250 ms after the last one. While steps come in, a check every 3 s stops counting once no new
 * step arrived since the previous check (StepIdleCheckTask).
 */
public class StepCounter implements SensorEventListener {
    /** Today's steps, kept by StepService and read by the receiver and the adapters. */
    public static int stepCount = 0;
    /** 1 while steps are being counted, 0 once the idle check stopped counting. */
    public static int countStatus = 0;

    /**
     * A phone at rest reads about 9.81 (gravity), below both thresholds. The 10.0 to 11.5 band
     * between them keeps the current state.
     */
    private static final float PEAK_THRESHOLD = 11.5f;
    private static final float RESET_THRESHOLD = 10.0f;
    private static final long MIN_STEP_INTERVAL_MS = 250;
    private static final long IDLE_CHECK_PERIOD_MS = 3000;

    Timer timer;
    int timerCount = 0;
    int lastStep = -1;

    private boolean abovePeak;
    private long lastStepTime;
    private NoSensorListener stepListener;

    public StepCounter(Context context) {
    }

    public void setStepListener(NoSensorListener listener) {
        this.stepListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events of any other sensor type are ignored.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Using the magnitude makes the trigger independent of how the phone is held. For example,
        // (3, 4, 10.5) gives about 11.63, which is above 11.5.
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        if (!abovePeak && magnitude > PEAK_THRESHOLD) {
            abovePeak = true;
            long now = System.currentTimeMillis();
            // A peak within 250 ms of the last counted step still arms abovePeak but is not
            // counted: peaks at 0, 200 and 400 ms count at 0 and 400. lastStepTime starts at 0, so
            // the very first peak always counts.
            if (now - lastStepTime >= MIN_STEP_INTERVAL_MS) {
                lastStepTime = now;
                countStep();
            }
        } else if (abovePeak && magnitude < RESET_THRESHOLD) {
            abovePeak = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void countStep() {
        stepCount++;
        // Only the first step after counting stopped starts a timer; later steps leave it running.
        // Its first check runs 3 s after that step and then every 3 s.
        if (countStatus == 0) {
            countStatus = 1;
            timer = new Timer();
            timer.schedule(new StepIdleCheckTask(new StepCheckTask(this)), IDLE_CHECK_PERIOD_MS, IDLE_CHECK_PERIOD_MS);
        }
        timerCount++;
        if (stepListener != null) {
            // Called once per counted step, after stepCount has already risen.
            stepListener.onNoSensor();
        }
    }

    /** Holds the counter the idle check works on. */
    static class StepCheckTask {
        final StepCounter stepCounter;

        StepCheckTask(StepCounter stepCounter) {
            this.stepCounter = stepCounter;
        }
    }

    /** Told of each step counted without a step sensor. */
    public interface NoSensorListener {
        void onNoSensor();
    }
}
