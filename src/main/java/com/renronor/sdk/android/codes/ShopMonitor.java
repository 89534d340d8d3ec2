/*
 * Debounces shop enter and exit using LocationState.getShop(), with one ShopState per shop id. A
 * state walks OUTSIDE → ENTERING → INSIDE while its shop is current, and INSIDE → EXITING →
 * OUTSIDE while it is not. Event 7 fires after enterDelay ms of continuous presence, and event 8
 * fires after exitDelay ms of absence. FeatureSwitch chooses whether the payload is the Shop or a
 * beacon. Durations are gaps between successive check() calls.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.map.Shop;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.locator.EventBroker;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.model.IDSRegion.State;
import com.renronor.util.android.LogHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class ShopMonitor implements Monitor {
	
	private HashMap<Integer, ShopState> shopStates = new HashMap<Integer, ShopState>();
	/**
	 * Both delays default to 10000 ms, are static, and are set together by setDelays.
	 */
	private static long enterDelay = 10 * 1000;
	private static long exitDelay = 10 * 1000;

	static final class ShopState {
		
		int shopId;
		/**
		 * The address is captured once, from the POS beacon at creation. It is later used to look
		 * up the beacon for the exit payload.
		 */
		String address;
		long inDuration;
		long outDuration;
		long enterStart;
		long exitStart;
		long lastSeen;
		State state;
		
		public ShopState(final Shop shop, final IDSBeacon beacon) {
			if (shop != null) {
				this.shopId = shop.getId();
				this.state = State.OUTSIDE;
				this.inDuration = 0;
				this.outDuration = 0;
				this.enterStart = System.currentTimeMillis();
				this.lastSeen = this.enterStart;
				this.exitStart = 0;
			}
			
			if (beacon != null) {
				this.address = beacon.getBluetoothAddress();
			}
		}
	}
	
	public final void check() {
		Shop shop = LocationState.getInstance().getShop();
		IDSBeacon posBeacon = LocationState.getInstance().getPosBeacon();
		
		boolean isValid = LocationState.isValidShop(shop);
		
		if (shop != null && isValid) {
			
			ShopState state = this.shopStates.get(shop.getId());
			
			if (state == null) {
				// A new state starts ENTERING with enterStart at now, so presence is timed from
				// the first pass.
				state = new ShopState(shop, posBeacon);
				this.shopStates.put(shop.getId(), state);
				state.state = State.ENTERING;
			} else {
				switch (state.state) {
				case ENTERING:
					accumulateIn(state);
					// Example: enterStart 20000 and a pass at 30000 give inDuration 10000, which
					// meets the default delay, so event 7 is sent and the state becomes INSIDE.
					if (state.inDuration >= ShopMonitor.getEnterDelay()) {
						if (FeatureSwitch.isEnabled()) {
				    		EventBroker.dispatch(7, shop);
						} else {
				    		EventBroker.dispatch(7, posBeacon);
						}
			    		state.state = State.INSIDE;
				    	logState(state);
			    	}
		    		break;

				// Returning during EXITING restores INSIDE without a second event 7.
				case EXITING:
					accumulateIn(state);
					state.state = State.INSIDE;
					break;

				case OUTSIDE:
	            	state.lastSeen = System.currentTimeMillis();
	            	state.enterStart = state.lastSeen;
	            	state.inDuration = 0;
					state.state = State.ENTERING;
		    		break;
				}
			}
		}
		
		HashSet<Integer> invalid = new HashSet<Integer>();
	    for (final ShopState state : this.shopStates.values()) {
	    	isValid = LocationState.getInstance().isValidId(state.shopId);
	    	
	    	// States with a shop id of 0 or less are removed after the loop, since the map cannot
	    	// be changed while its values are iterated.
	    	if (isValid == false) {
	    		invalid.add(state.shopId);
	    		continue;
	    	}
	    	
	    	if (shop == null || state.shopId != shop.getId()){
	    		Shop exiterShop = PersistMgr.getInstance().getShop(state.shopId);
	    		IDSBeacon exiterBeacon = PersistMgr.getInstance().getBeacon(state.address);
	    		
				switch (state.state) {
				case EXITING:
					accumulateOut(state);
					// With the default exitDelay, an INSIDE state first moves to EXITING on one
					// pass. It then needs 10000 ms of further absent passes before event 8 fires.
					if (state.outDuration >= exitDelay) {
						if (FeatureSwitch.isEnabled()) {
				    		EventBroker.dispatch(8, exiterShop);
						} else {
				    		EventBroker.dispatch(8, exiterBeacon);
						}
			    		state.state = State.OUTSIDE;
			    		logState(state);
			    	}
					break;
					
				case INSIDE:
	            	state.lastSeen = System.currentTimeMillis();
	            	state.exitStart = state.lastSeen;
	            	state.outDuration = 0;
					state.state = State.EXITING;
		    		break;
					
				// A single absent pass while ENTERING drops straight to OUTSIDE. Entry therefore
				// needs enterDelay of uninterrupted presence.
				case ENTERING:
					accumulateOut(state);
					state.state = State.OUTSIDE;
					break;
				}
	    	}
	    }
	    
	    if (invalid.size() > 0) {
	    	for (int key : invalid) {
	    		this.shopStates.remove(key);
	    	}
	    }
	}
	
	public final void reset() {
		
	}
	
	private static void accumulateIn(ShopState state) {
    	state.lastSeen = System.currentTimeMillis();
    	
    	// An enterStart of 0 marks a clock cleared by accumulateOut, so it restarts at now.
    	if (state.enterStart == 0) {
    		state.enterStart = state.lastSeen;
    	}
    	state.inDuration = state.lastSeen - state.enterStart;

    	state.exitStart = 0;
    	state.outDuration = 0;
    	
    	logState(state);
	}

	private static void accumulateOut(ShopState state) {
    	state.lastSeen = System.currentTimeMillis();
    	
    	if (state.exitStart == 0) {
    		state.exitStart = state.lastSeen;
    	}
    	state.outDuration = state.lastSeen - state.exitStart;

    	state.enterStart = 0;
    	state.inDuration = 0;
    	
    	logState(state);
	}
	
	private static void logState(ShopState state) {
		LogHelper.i("[ShopMonitor]", String.format("Shop[%d], %s, in:%s, out:%d", 
				state.shopId,
				state.state.getName(),
				state.inDuration,
				state.outDuration));
	}
	
	public static long getEnterDelay() {
		return enterDelay;
	}
	
	/**
	 * A single value sets both the enter and the exit delay.
	 */
	public static void setDelays(long delay) {
		enterDelay = delay;
		exitDelay = delay;
	}
}
