package com.renronor.sdk.android.codes;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.ArrayList;

//Handles movement. We use the sensor manager as a listener to detect if the accelerometer has changes its value.
public final class StepDetector implements SensorEventListener
{	
	// sensitivity refers to the distance between two peaks to be a step
	// higher is less sensitive, setDefaultThreshold lowers it to the default
	private float threshold = 10f;
	
	// previous averaged value
	private float[] recentValues = new float[6];
	
	// offsets applied to the raw axis values; only the second one is used
	private float[] offsets = new float[2];
    /**
     * Together with offsets[1], each axis is mapped as 240 - 4 * value before the three are
     * averaged.
     */
    private float baseline = 240;
	
	// direction watching
	private float[] lastSigns = new float[6];
	/**
	 * peaks[0] holds the last value at a point where the signal turns upward, and peaks[1] the
	 * last where it turns downward. Only index 0 is ever used.
	 */
	private float[][] peaks = new float[][]{ new float[6], new float[6] };
	private float[] peakDeltas = new float[6];
	
	/**
	 * -1 means no accepted extreme yet, or that the last candidate was rejected, so the next
	 * candidate of either kind can count as a step.
	 */
	private int lastDirection = -1;
	
	// the list of all step listeners
	private ArrayList<StepListener> listeners = new ArrayList<>();
	
	// the primary callback, notified after all listeners
	private StepListener callback;
	
	public StepDetector() {
		baseline = 240;
		
		offsets = new float[]{-12.236594f, -4f};
	}
	
	public final void setDefaultThreshold() {
		threshold = 6.6f;
	}
	
	public final synchronized void addListener(StepListener listener) {
		listeners.add(listener);
	}
	
	public final void setCallback(StepListener callback) {
		this.callback = callback;
	}
	
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
	
	private long lastStepTime = 0;
	
	public final void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		// State is changed and listeners are notified under this lock, so steps are delivered one
		// at a time.
		synchronized (this) {
		
			boolean hasYVectors = (sensor.getType() == Sensor.TYPE_ACCELEROMETER);
		
			if(hasYVectors) {
				
 				float vSum = 0;
		    	for (int i=0 ; i<3 ; i++) {
		    		vSum += baseline + event.values[i]*offsets[1];
		    	}
 				
 				// average over the three axes
		    	int n = 0;
		    	float v = vSum / (3);
				// Equal consecutive samples give direction 0, which never equals the negated
				// previous sign unless that sign was also 0. The very first 0 therefore matches
				// the initial lastSigns of 0.
				float direction = (v > recentValues[n] ? 1 : (v < recentValues[n] ? -1 : 0));
				if (direction == - lastSigns[n]) {
					// Direction changed
					
					// 0 is positive direction, 1 is negative
					int extType = (direction > 0 ? 0 : 1);
					peaks[extType][n] = recentValues[n];
					
					float diff = Math.abs(peaks[extType][n] - peaks[1-extType][n]);
					
					// check to see if it's large enough
					if (diff > threshold) {
						// The swing must be within range of the previous swing: larger than two
						// thirds of it and less than three times it. Example: after a swing of 9,
						// the next must lie between 6 and 27.
						boolean bigDiff = diff > (peakDeltas[n] * 2/3);
						boolean notTooSmall = (peakDeltas[n] > diff/3);
						// Two extremes of the same kind in a row cannot both count as steps.
						boolean directionChange = lastDirection != (1 - extType);
						
						if (bigDiff && notTooSmall && directionChange) {
							String sep = "step";
							String v1 = "0";
							
							//  timestamp it
							long currTime = System.currentTimeMillis();
							if(lastStepTime > 0) {
								long delta = currTime - lastStepTime;
								v1 = String.format("%.2f", (delta / 1000f));
							}
							lastStepTime = currTime;
							
							Log.i("[StepDetector]", sep + " - " + v1 + "s");
							
							// there is actually a step
							for(StepListener listener : listeners) {
								listener.onStep();
							}
							
							if(callback != null) callback.onStep();

							lastDirection = extType;
						}
						else {
							lastDirection = -1;
						}
					}
					// The swing is recorded even when it falls below the threshold, so a small
					// swing changes the limits used for the next one.
					peakDeltas[n] = diff;
				}
				lastSigns[n] = direction;
				
				recentValues[n] = v;
			}
		}
    }
	
	public final void clearListeners() {
		if(listeners != null) {
			// A new list is assigned rather than the old one cleared, so a loop already running
			// over the old list is not disturbed.
			listeners = new ArrayList<>();
		}
	}
}
