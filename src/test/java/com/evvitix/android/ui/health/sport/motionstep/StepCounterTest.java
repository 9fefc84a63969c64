/*
 * Robolectric tests of StepCounter's accelerometer rule and of a stopped StepService. Each test
 * resets StepCounter's static count and status, then builds a counter whose listener counts its
 * notifications. The test feeds the counter accelerometer events directly, and tearDown cancels
 * any timer the counter started.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The accelerometer step rule StepService falls back to without a step sensor. */
@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
    private StepCounter counter;
    /**
     * Incremented by the step listener, so it counts notifications, which must match the counted
     * steps.
     */
    private int told;

    @Before
    public void setUp() {
        // The count and status are static and outlive a test, so each test starts them at 0.
        StepCounter.stepCount = 0;
        StepCounter.countStatus = 0;
        counter = new StepCounter(RuntimeEnvironment.getApplication());
        counter.setStepListener(() -> told++);
    }

    @After
    public void tearDown() {
        // A timer left running by the counter would keep going into later tests.
        if (counter.timer != null) {
            counter.timer.cancel();
        }
    }

    /**
     * Builds one accelerometer reading whose only nonzero axis is z and hands it straight to the
     * counter.
     */
    private void accel(float z) {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{0f, 0f, z}).build();
        counter.onSensorChanged(event);
    }

    @Test
    public void eachPeakAfterAResetCountsOneStep() throws InterruptedException {
        // From 9.8 the rise to 13 counts step 1, and 13.5 stays on the same peak. The drop to 9
        // ends it, and after 300 ms, more than the 250 ms minimum, 12.5 counts step 2.
        accel(9.8f);
        accel(13f);
        accel(13.5f); // still above the peak: same step
        accel(9f);
        Thread.sleep(300);
        accel(12.5f);
        assertEquals(2, StepCounter.stepCount);
        assertEquals(2, told);
        assertEquals(1, StepCounter.countStatus);
    }

    @Test
    public void peaksCloserThanAQuarterSecondAreOneStep() {
        // No pause between peaks, so the second 13 comes within a quarter second and is not
        // counted.
        accel(13f);
        accel(9f);
        accel(13f);
        assertEquals(1, StepCounter.stepCount);
    }

    /** A step reading that comes in after the step service stopped sets nothing of it up again. */
    @Test
    public void aReadingAfterTheServiceStoppedRegistersNothing() {
        // The service is created and destroyed before the reading arrives.
        StepService service = Robolectric.buildService(StepService.class).create().destroy().get();
        // The receiver count taken before the late reading must be unchanged after it.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{5000f}).build());
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void otherSensorsAndSmallSwingsCountNothing() {
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // A large z value from a gyroscope counts nothing, and a swing from 11 down to 9 is too
        // small to count.
        counter.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyro).setValues(new float[]{0f, 0f, 20f}).build());
        accel(11f);
        accel(9f);
        assertEquals(0, StepCounter.stepCount);
    }
}
