package com.renronor.sdk.android.codes;

import android.content.Context;

import com.renronor.util.android.LogHelper;

public final class StepCounter {
    private float baseSteps;
    private float currentSteps;
    private PedometerBase stepSensor;

    /**
     * With a null context no sensor is created and getStepsSinceBaseline will throw.
     */
    public StepCounter(Context context) {
        this.baseSteps = 0.0f;
        this.currentSteps = 0.0f;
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

    public final float getStepsSinceBaseline() {
        // currentSteps is refreshed only here, so resetBaseline adopts the value read by the last
        // call to this method.
        this.currentSteps = this.stepSensor.getDistance();
        return this.currentSteps - this.baseSteps;
    }

    /**
     * Call getStepsSinceBaseline first, or the baseline uses an older reading.
     */
    public final void resetBaseline() {
        this.baseSteps = this.currentSteps;
    }
}
