package com.renronor.sdk.android.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

    @Test
    public void countsStepsOfFedAccelerometerWave() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be registered before start() looks it up.
        shadowOf(sensors).addSensor(accelerometer);
        // Last count and cadence passed to onUpdate.
        final long[] update = {0, 0};
        PedometerBase pedometer = new PedometerBase(ctx) {
            @Override
            public void onUpdate(int count, long cadence) {
                update[0] = count;
                update[1] = cadence;
            }
        };
        pedometer.start();
        StepCounter counter = new StepCounter(ctx);
        // one step a cycle (a swing of 8 m/s2 on z); a cycle takes at least 150 ms
        float[] wave = {9.8f, 11.8f, 13.8f, 11.7f, 9.7f, 7.7f, 5.8f, 7.9f};
        for (int cycle = 0; cycle < 8; cycle++) {
            for (float z : wave) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[]{0f, 0f, z}).build());
            }
            // Keeps the cycles at least 150 ms apart.
            Thread.sleep(150);
        }
        assertEquals(8, update[0]);
        // 60000 / 150 = 400, the most steps a minute at one step every 150 ms.
        assertTrue("cadence " + update[1], update[1] > 0 && update[1] <= 60000 / 150);
        // 0.508 a step: 8 steps make 4.064.
        assertEquals(8 * 0.508f, pedometer.getDistance(), 1e-4f);
        assertEquals(8 * 0.508f, counter.getDistanceSinceBaseline(), 1e-4f);
        counter.resetBaseline();
        assertEquals(0f, counter.getDistanceSinceBaseline(), 0f);
        // Both stop, so no listener outlives the test.
        pedometer.stop();
        counter.stop();
    }
}
