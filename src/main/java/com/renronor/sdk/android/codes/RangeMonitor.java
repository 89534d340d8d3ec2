/*
 * Maps each known region to the beacons that belong to it and dispatches event 5 with a RangeEvent
 * for each region that has at least one. No state is kept between check() calls. The fallback
 * region receives every current beacon. Other regions match a beacon when its address decodes to a
 * POS whose shop id equals the region's numeric id.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.map.POS;
import com.renronor.model.map.Shop;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.locator.EventBroker;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.model.IDSRegion;
import com.renronor.util.android.LogHelper;

import java.util.ArrayList;
import java.util.Collection;

public final class RangeMonitor implements Monitor {

	public final void check() {
		Collection<IDSRegion> regions = LocationState.getInstance().getRegions();
		Collection<IDSBeacon> beacons = LocationState.getInstance().getBeacons();
		
		if (regions != null && beacons != null) {
			// iterate the regions, for each of them iterate the beacons to find the inRegion
			for (IDSRegion region : regions) {
				if (region != null) {
					Collection<IDSBeacon> inRegion = new ArrayList<IDSBeacon>();
					// For the fallback region, the event carries the shared beacon collection
					// itself, not a filtered list.
					if (region.getRegionId() != null && region.getRegionId().equals(RegionMonitor.FallbackRegionId)) {
						inRegion = beacons;
					} else {
						for (IDSBeacon beacon : beacons) {
							int posId = BeaconMapper.parsePosIdFromMac(beacon.getBluetoothAddress());
							// A posId of 0 means the address did not yield a POS id, and that
							// beacon is skipped.
							if (posId != 0) {
								POS pos = PersistMgr.getInstance().getPosById(posId);
								if (pos != null) {
									Shop shop = PersistMgr.getInstance().getShop(pos);
									
									int regionId = 0;
									// A non-numeric region id is logged once per beacon and leaves
									// regionId 0, so no beacon can match that region.
									try {
										regionId = Integer.parseInt(region.getRegionId());
									} catch ( NumberFormatException e ) {
										LogHelper.e("[RangeMonitor]", "bad region id string: " + region.getRegionId());
									}
									if (shop != null && regionId > 0 && shop.getId() == regionId) {
										inRegion.add(beacon);
									}
								}
							}
						}
					}
					if (inRegion.size() > 0) {
						EventBroker.dispatch(5, new RangeEvent(region, inRegion));
					}
				}
			}	// end of for each IDSRegion
		}
	}
	
	public final void reset() {
		
	}
	
	public final class RangeEvent {
		public IDSRegion region;
		public Collection<IDSBeacon> beacons;
		
		RangeEvent(IDSRegion region, Collection<IDSBeacon> beacons) {
			this.region = region;
			this.beacons = beacons;
		}
	}

}
