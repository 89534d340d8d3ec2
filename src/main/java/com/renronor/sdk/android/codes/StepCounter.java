package com.renronor.sdk.android.codes;

import android.content.Context;

import com.renronor.util.android.LogHelper;

public final class StepCounter {
    private float baseDistance;
    private float currentDistance;
    private PedometerBase stepSensor;

    /**
     * With a null context no sensor is created and getDistanceSinceBaseline will throw.
     */
    public StepCounter(Context context) {
        this.baseDistance = 0.0f;
        this.currentDistance = 0.0f;
        if (context != null) {
            this.stepSensor = new PedometerBase(context) {
                @Override
                public final void onUpdate(int steps, long cadence) {
                    LogHelper.d("[Stepper]", steps + " steps");
                    LogHelper.d("[Stepper]", cadence + " steps/min");
                }
            };
            this.stepSensor.start();
        }
    }

    public final void stop() {
        if (this.stepSensor != null) {
            this.stepSensor.stop();
        }
    }

    public final float getDistanceSinceBaseline() {
        // currentDistance is refreshed only here, so resetBaseline adopts the value read by the
        // last call to this method.
        this.currentDistance = this.stepSensor.getDistance();
        return this.currentDistance - this.baseDistance;
    }

    /**
     * Call getDistanceSinceBaseline first, or the baseline uses an older reading.
     */
    public final void resetBaseline() {
        this.baseDistance = this.currentDistance;
    }
}
