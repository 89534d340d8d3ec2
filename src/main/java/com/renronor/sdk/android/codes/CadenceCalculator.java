package com.renronor.sdk.android.codes;

/**
 * Keeps a moving average of the last four intervals between steps and turns it into steps per
 * minute. The first reading comes on the fifth step, after four intervals have been recorded.
 */
public final class CadenceCalculator implements StepListener {
	
	private long lastStepTime = 0;
	/**
	 * A value of -1 marks a slot not yet filled; until all four slots hold an interval, the
	 * cadence reported is -1.
	 */
	private long[] intervals = new long[]{-1,-1,-1,-1};
	private int index = 0;
	private long cadence = 0;
	
	@Override
	public final void onStep() {
		
		// records the time of this step
		long currTime = System.currentTimeMillis();
		
		if(lastStepTime > 0) {			
			// we've had at least two steps, so we can have an interval
			
			// store this interval
			long interval = currTime - lastStepTime;
			intervals[index] = interval;
			// round the index between 0 - (max-1)
			index = ((index + 1) % intervals.length);
			
			long sum = 0;
			boolean enoughStepsTaken = true;
			
			for(long v : intervals) {
				if(v < 0) { 
					enoughStepsTaken = false;
					break;
				}
				
				sum += v;
			}
			
			// After the first step, cadence is -1 until the window is full, and it also becomes -1
			// whenever the average interval is zero.
			cadence = -1;
			
			// prevent divide by zero in some instances
			if(enoughStepsTaken && sum > 0) {
				long avg = sum / intervals.length;
				
				// Example: if the four intervals sum to 2000 ms, the average is 500 ms, so the
				// cadence is 60000 / 500 = 120 steps per minute.
				if(avg > 0) {
					// convert from step interval to cadence
					cadence = (60 * 1000) / avg;
				}
			}
		}
		
		lastStepTime = currTime;
	}
	
	public final Long getCadence() {
		return cadence;
	}
}
