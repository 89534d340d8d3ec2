package com.renronor.sdk.android.codes;

/* Notified on each detected step */
public interface StepListener {
	/**
	 * Called from the sensor callback thread, once for each detected step.
	 */
	void onStep();
}
