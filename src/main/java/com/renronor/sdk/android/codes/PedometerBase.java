package com.renronor.sdk.android.codes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public abstract class PedometerBase {
	
	// systems
	private SensorManager sensorManager;
	/**
	 * This is null on devices that have no accelerometer; start() and stop() then do nothing.
	 */
	private Sensor stepSensor;

	// required components
	private StepDetector stepDetector;
	private TotalStepCounter stepCounter;
	private CadenceCalculator cadenceCalculator;
	
	public PedometerBase(Context context) {
		// we need a sensor manager
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// that handles the accelerometer
		stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		// create our step detector
		stepDetector = new StepDetector();
		
		// create our step catcher
		stepCounter = new TotalStepCounter();
		
		cadenceCalculator = new CadenceCalculator();
		
		// use the default peak threshold
		stepDetector.setDefaultThreshold();
	}
	
	public final void start() {	
		if(stepSensor != null) {	
			//We tell the sensor manager that we actually want our step detector to receive events too.
			sensorManager.registerListener(stepDetector, stepSensor, SensorManager.SENSOR_DELAY_FASTEST);			
			
			// add our step catcher as the listener, to count those steps
			stepDetector.addListener(stepCounter);
			// Listeners are called in the order they were added, before the callback, so the
			// counter and cadence are already up to date when onUpdate reads them.
			stepDetector.addListener(cadenceCalculator);
			
			stepDetector.setCallback(new StepListener() {
				@Override
				public final void onStep() {
					int steps = stepCounter.getSteps();
					long cadence = cadenceCalculator.getCadence();
					
					onUpdate(steps, cadence);
				}
			});
		}
	}
	
	public final void stop() {
		if(stepSensor != null) {	
			// Clearing the listeners means a later start() adds the counter and the calculator
			// again exactly once. The running totals are kept, so the step count carries on from
			// where it was.
			stepDetector.clearListeners();
			
			// Unregister the step detector, so that is stops listening to accelerations.
			sensorManager.unregisterListener(stepDetector);
		}
	}
	
	/**
	 * Called on the sensor thread on every detected step, with the total step count and a cadence
	 * that is -1 until enough steps have been seen.
	 */
	public abstract void onUpdate(int count, long cadence);
	
	// step count times a fixed stride of 0.508
	public final float getDistance() {
		// Example: 100 steps give 50.8.
		return stepCounter.getSteps() * 0.508f;
	}
}
