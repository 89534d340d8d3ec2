/*
 * Turns the single current region from LocationState into enter and exit events, keeping one
 * RegionState per region id. Entering fires events 1 and 3 at once. Leaving needs
 * RawRegionLatencyCount consecutive check() passes outside the region, and then fires events 2 and
 * 4 with a region rebuilt from the shop. States whose ids stop being valid are dropped at the end
 * of each pass.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.map.Shop;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.locator.EventBroker;
import com.renronor.sdk.model.IDSRegion;
import com.renronor.sdk.model.IDSRegion.State;
import com.renronor.util.TextUtil;
import com.renronor.util.android.LogHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class RegionMonitor implements Monitor {
	
	/**
	 * The exit countdown runs from 5 to 0 through decrementAndGet, so the fifth consecutive absent
	 * pass triggers the exit.
	 */
	private static final int RawRegionLatencyCount = 5;
	/**
	 * RangeMonitor gives the region with this id every beacon, and isValidRegionId treats unknown
	 * ids as valid while it is active.
	 */
	public static final String FallbackRegionId = "-9527"; 

	private HashMap<String, RegionState> regionStates = new HashMap<String, RegionState>();

	static final class RegionState {
		
		String regionId;
		State state;
		long enterTime;
		long exitTime;
		AtomicInteger insideCount;
		
		public RegionState(IDSRegion region) {
			if (region != null) {
				this.regionId = region.getRegionId();
				this.state = State.OUTSIDE;
				this.enterTime = System.currentTimeMillis();
				this.exitTime = 0;
				this.insideCount = new AtomicInteger(RegionMonitor.RawRegionLatencyCount);
			}
		}
	}
	
	private static IDSRegion fallbackRegion = null;

	/**
	 * Active when the fallback id is present in the region map.
	 */
	public static boolean isFallbackRegionActive() {
		LocationState appState = LocationState.getInstance();
		boolean isTriggered = false;
		
		// The probe region is created lazily on the first call and reused afterwards.
		if (fallbackRegion == null) {
			fallbackRegion = new IDSRegion();
			fallbackRegion.setRegionId(FallbackRegionId);
		}
		
		if (appState.isValidRegion(fallbackRegion)) {
			isTriggered = true;
		}
		
		return isTriggered;
	}
	
	public final void check() {
		IDSRegion region = LocationState.getInstance().getRegion();
		boolean isValid = LocationState.getInstance().isValidRegion(region);
		if (region != null && isValid) {
			String regionId = region.getRegionId();
			RegionState state = regionStates.get(regionId);
			
			// There is no latency on entry: a region seen for the first time is INSIDE and
			// announced in the same pass.
			if (state == null) {
				state = new RegionState(region);
				regionStates.put(regionId, state);
	     		state.state = State.INSIDE;
	     		region.setState(State.INSIDE);
		        EventBroker.dispatch(1, region);
		        EventBroker.dispatch(3, region);
			}  else {
				if (state.state == State.INSIDE) {
					// Restoring the count on every inside pass means short absences never
					// accumulate toward an exit.
					state.insideCount.set(RawRegionLatencyCount);	// reset the count to default (no latency)
				} else {
		    		state.insideCount.set(RawRegionLatencyCount);
		    		state.enterTime = System.currentTimeMillis();
		    		state.exitTime = 0;
	     			state.state = State.INSIDE;
	     			region.setState(State.INSIDE);
		    		EventBroker.dispatch(1, region);
		    		EventBroker.dispatch(3, region);
				}
			}
		}
		
		HashSet<String> invalid = new HashSet<String>();
	    for (final RegionState state : regionStates.values()) {
	    	isValid = LocationState.getInstance().isValidRegionId(state.regionId);
	    	
	    	if (!isValid) {
	    		// region is no longer in the configuration, remove it from the state table
	    		invalid.add(state.regionId);
	    		continue;
	    	}
			
	        // Region ids are compared case-insensitively. When there is no current region, every
	        // tracked INSIDE state counts down.
	        if (region == null || TextUtil.compareIgnoreCaseNullSafe(state.regionId, region.getRegionId()) != 0) {
	        	Shop shop = null;
	        	int regionId = 0;
	        	try {
	        		// A non-numeric id leaves shop null, so toRegion returns null. The state still
	        		// turns OUTSIDE, but no exit events are sent.
	        		regionId = Integer.parseInt(state.regionId);
	        		shop = PersistMgr.getInstance().getShop(regionId);
	        	} catch ( NumberFormatException e ) {
	        		LogHelper.e("[RegionMonitor]", "bad region id string: " + state.regionId);
	        	}

	        	// not in the active region so make sure it is exiting
	            if (state.state == State.INSIDE) {
	            	int latencyCount = state.insideCount.decrementAndGet();
	            	// Once a state reaches 0 it becomes OUTSIDE and stops decrementing until a
	            	// re-entry restores the count.
	            	if (latencyCount == 0) {
			            // it was previously in, now out, send exit event and update state
			            state.exitTime = System.currentTimeMillis();
			            state.state = State.OUTSIDE;
			            
			            // convert the shop to a region and dispatch
			            IDSRegion exitRegion = ModelConverter.toRegion(shop);
			            if (exitRegion != null) {
				            exitRegion.setState(State.OUTSIDE);
		            		EventBroker.dispatch(2, exitRegion);
					        EventBroker.dispatch(4, exitRegion);
			            }
			            
	            	}
	            }
	        }
	    }
	    
	    if (invalid.size() > 0) {
	    	for (String str : invalid) {
	    		// remove the invalidated region from the state table
	    		if (str != null && str.equals("") == false) {
			    	this.regionStates.remove(str);
	    		}
	    	}
	    }
	}
	
	public final void reset() {
		
	}

	
}
