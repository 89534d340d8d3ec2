/*
 * Counts detected steps: each onStep adds one to steps, and getSteps returns the total boxed as an
 * Integer.
 */
package com.renronor.sdk.android.codes;

public final class TotalStepCounter implements StepListener {
	private int steps = 0;
	
	@Override
	public final void onStep() {
		steps++;
	}
	
	public final Integer getSteps() {
		return steps;
	}
}
