/*
 * Detects beacons held close to the device, per Bluetooth address, with timed debouncing. Each
 * check() call reads the shared beacon list from LocationState, and each counter in the counters
 * map moves through its states. Sightings move a counter LEAVE → CLOSING → CLOSE, and absences
 * move it CLOSE → LEAVING → LEAVE. Event 9 fires after a beacon has been close continuously for at
 * least 1000 ms, and event 10 fires after it has been absent for at least 10000 ms. Durations are
 * wall-clock gaps between successive check() calls, so the caller must poll repeatedly.
 */
package com.renronor.sdk.android.codes;

import com.renronor.nati.locate.LocateMgr;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.locator.EventBroker;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.util.android.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CounterMonitor implements Monitor {
	
	public enum CounterState {
		CLOSE("close"), 
		LEAVE("leave"), 
		CLOSING("closing"), 
		LEAVING("leaving");
		
		private final String label;
		private CounterState(String label) {
			this.label = label;
		}
		public final String getLabel() {
			return this.label;
		}
	}

	/**
	 * The constructor starts in LEAVE with the in-clock at now. A null beacon leaves every field
	 * at its default, including a null state.
	 */
	static final class Counter {
		String address;
		long inDuration;
		long outDuration;
		long inStart;
		long outStart;
		long lastSeen;
		CounterState state;
		
		public Counter(final IDSBeacon beacon) {
			if (beacon != null) {
				this.address = beacon.getBluetoothAddress();
				this.state = CounterState.LEAVE;
				this.inDuration = 0;
				this.outDuration = 0;
				this.inStart = System.currentTimeMillis();
				this.lastSeen = this.inStart;
				this.outStart = 0;
			}
		}
	}
	
	private HashMap<String, Counter> counters = new HashMap<String, Counter>();
	/**
	 * maxDistance and minRssi are static, so the setters change the thresholds for every instance
	 * at once.
	 */
	private static int maxDistance = 1;
	private static int minRssi = -100;

	public final void check() {
		List<String> addresses = new ArrayList<String>();
		Collection<IDSBeacon> iBeaconCollection = LocationState.getInstance().getBeacons();

		// update the enter list
		if (iBeaconCollection != null) {
			// Iterates over a copied snapshot, so reassigning or changing the shared beacon
			// collection cannot disturb this loop.
			Collection<IDSBeacon> beacons = new ArrayList<IDSBeacon>(iBeaconCollection);
			for (IDSBeacon beacon : beacons) {
				boolean isValid = LocationState.isValidBeacon(beacon);
				
				if (beacon != null && isValid) {
			        // A beacon qualifies when its rssi is at least minRssi and it is close, judged
			        // one of two ways. Either r2d(rssi, txPower) is at most maxDistance, or
			        // maxDistance is exactly 1 and rssi is at least txPower. For example, rssi -58
			        // with txPower -59 passes the second test even if r2d says otherwise.
			        boolean close = beacon == null ? false : Double.compare(LocateMgr.r2d(beacon.getRssi(), beacon.getTxPower()), maxDistance) <= 0;
			        boolean equal = Integer.compare(maxDistance, 1) == 0 && Integer.compare(beacon.getRssi(), beacon.getTxPower()) >= 0;
			        boolean checkRssi = beacon == null ? false : Integer.compare(beacon.getRssi(), minRssi) >= 0;
			        
			        isValid = checkRssi && (close || equal);
				}
				
		       	if (isValid) {
		       		String address = beacon.getBluetoothAddress();
		            
		            addresses.add(address);
		            Counter counter = counters.get(address);
		            
		            // The first sighting creates a counter and forces it into CLOSING with inStart
		            // at now, so the one-second clock starts immediately.
		            if (counter == null) { 
		            	counter = new Counter(beacon);
		                counters.put(address, counter);
		                counter.state = CounterState.CLOSING;
		            } else {
		            	// A counter already in CLOSE has no case here and simply stays CLOSE while
		            	// it keeps being seen.
		            	switch (counter.state) {
		            	case CLOSING:
		                    accumulateIn(counter);
		            		// Example: inStart 5000 and a call at 6200 give inDuration 1200, which
		            		// is at least 1000, so event 9 is sent once and the state becomes
		            		// CLOSE.
		            		if (counter.inDuration >= 1000) {
		                        EventBroker.dispatch(9, beacon);
		                        counter.state = CounterState.CLOSE;
		                        logCounter(counter);
		                    }
		            		break;

		            	// A beacon that returns during LEAVING goes straight back to CLOSE without
		            	// another event 9. accumulateIn also zeroes the out-clock.
		            	case LEAVING:
		                    accumulateIn(counter);
		                    counter.state = CounterState.CLOSE;
		            		break;

		            	// A beacon that reappears after a completed leave restarts the close clock
		            	// from zero.
		            	case LEAVE:
			            	counter.lastSeen = System.currentTimeMillis();
			            	counter.inStart = counter.lastSeen;
			            	counter.inDuration = 0;
		                    counter.state = CounterState.CLOSING;
		            		break;
		            	}
		            }
		        }
		    }
		}
		
	    // update the leave list
		HashSet<String> invalid = new HashSet<String>();
	    Collection<Counter> counterCollection = counters.values();
	    for (final Counter counter : counterCollection) {
	    	// Counters with a null or empty address are collected here and removed after the loop.
	    	// Removing them from the map while iterating values() would break the iteration.
	    	boolean isValid = LocationState.isNonEmpty(counter.address);

	    	if (isValid == false) {
	    		invalid.add(counter.address);
	            continue;		// marked for clean
	    	}
	    	
	        if (!addresses.contains(counter.address)) {
	            // beacon not seen in this round, update time and state
	            IDSBeacon beacon = PersistMgr.getInstance().getBeacon(counter.address);
	            
	            switch (counter.state) {
				// A beacon lost before reaching CLOSE drops back to LEAVE with no event.
				// accumulateOut clears inStart, so the next sighting starts timing afresh.
				case CLOSING:
					accumulateOut(counter);
		            counter.state = CounterState.LEAVE;
					break;
					
				case CLOSE:
					counter.lastSeen = System.currentTimeMillis();
					counter.outStart = counter.lastSeen;
					counter.outDuration = 0;
					counter.state = CounterState.LEAVING;
					break;
					
				case LEAVING:
					accumulateOut(counter);
					// After 10000 ms of absence the state returns to LEAVE. Event 10 is sent only
					// if PersistMgr still has a beacon for the address.
					if (counter.outDuration >= 10000) {
						if (beacon != null) {
							EventBroker.dispatch(10, beacon);
						}
						counter.state = CounterState.LEAVE;
						logCounter(counter);
					}
					break;
	            }
	        }
	    }
	    
	    if (invalid.size() > 0) {
	    	for (String key : invalid) {
        		this.counters.remove(key);
	    	}
	    }
	}
	
	public final void reset() {
		
	}
	
	/**
	 * An inStart of 0 marks a clock cleared by accumulateOut. It restarts at now, so the first
	 * call after a reset yields inDuration 0.
	 */
	private static void accumulateIn(Counter target) {
    	target.lastSeen = System.currentTimeMillis();
    	
    	if (target.inStart == 0) {
    		target.inStart = target.lastSeen;
    	}
    	target.inDuration = target.lastSeen - target.inStart;

    	target.outStart = 0;
    	target.outDuration = 0;
    	
		logCounter(target);
	}

	private static void accumulateOut(Counter target) {
    	target.lastSeen = System.currentTimeMillis();
    	
    	if (target.outStart == 0) {
    		target.outStart = target.lastSeen;
    	}
    	target.outDuration = target.lastSeen - target.outStart;

    	target.inStart = 0;
    	target.inDuration = 0;
    	
		logCounter(target);
	}
	
	/**
	 * The in field uses %s, which formats the long inDuration correctly.
	 */
	private static void logCounter(Counter target) {
		LogHelper.i("[CounterMonitor]", String.format("Counter[%s], %s, in:%s, out:%d", 
				target.address,
				target.state.getLabel(),
				target.inDuration,
				target.outDuration));
	}
	
	public static void setMaxDistance(int meters) {
		maxDistance = meters;
	}
	
	public static void setMinRssi(int rssi) {
		minRssi = rssi;
	}
}
