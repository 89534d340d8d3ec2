package com.renronor.sdk.android.codes;

import com.renronor.model.map.POS;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.model.map.Track;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.sdk.model.IDSRegion;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide singleton that holds the latest track, location, beacons, shop and region read by
 * the monitors.
 */
public final class LocationState {

	public static LocationState getInstance() {
		return INSTANCE;
	}

	private static final LocationState INSTANCE = new LocationState();
	private IDSLocation lastLocation;
	private IDSLocation currentLocation;
	private Collection<IDSBeacon> beacons;
	private Track track;
	private Track previousTrack;
	private Collection<RSSIRecord> rssiRecords;
	private IDSRegion region;
	private Shop shop;
	private IDSBeacon posBeacon;

	private LocationState() {
	}
	
	/**
	 * When PaceManager is enabled, its result replaces the stored previous location.
	 */
	public final IDSLocation getLocation() {
		IDSLocation loc = null;
		
		if (PaceManager.isEnabled()) {
			loc = PaceManager.getLastResult();
		} else {
			loc = this.lastLocation;
		}
		
		return loc;
	}
	
	public final IDSLocation getLocation(boolean isCurrent) {
		IDSLocation loc = null;
		
		if (PaceManager.isEnabled()) {
			loc = PaceManager.refreshLocation(isCurrent);
		} else {
			loc = this.currentLocation;
		}

		return loc;
	}
	
	public final Collection<IDSBeacon> getBeacons() {
		return this.beacons;
	}
	
	public final Track getPreviousTrack() {
		return this.previousTrack;
	}
	
	public final Track getTrack() {
		return this.track;
	}
	
	public final Collection<RSSIRecord> getRssiRecords() {
		return this.rssiRecords;
	}
	
	private HashMap<String, IDSRegion> regionMap = new HashMap<String, IDSRegion>();
	private HashMap<String, IDSRegion> regionValues = new HashMap<String, IDSRegion>();
	public final Collection<IDSRegion> getRegions() {
		if (this.regionValues == null) {
			return null;
		}
		return this.regionValues.values();
	}
	
	public final Shop getShop() {
		return this.shop;
	}
	
	public final IDSBeacon getPosBeacon() {
		return this.posBeacon;
	}
	
	public final IDSRegion getRegion() {
		return this.region;
	}
		
	/**
	 * Order matters here: the old track and location are saved as "previous" before the new ones
	 * are computed; the track only when another one comes, so the same fix again keeps it. A null
	 * new location still overwrites the current one but is never shifted into the previous one.
	 */
	public final void updateTrack(Track lastTrack) {
		
		if (this.track != null && this.track != lastTrack) {
			this.previousTrack = this.track;
		}
		this.track = TrackFilter.filter(lastTrack);
		
		if (this.currentLocation != null) {
			this.lastLocation = this.currentLocation;
		}
		this.currentLocation = ModelConverter.toLocation(this.track);
	}

	/**
	 * Records are stored even when conversion yields null. Only a non-null beacon list is
	 * persisted.
	 */
	public final void updateBeacons(List<RSSIRecord> records) {
		this.rssiRecords = records;
		this.beacons = ModelConverter.toBeacons(records);
		
		if (this.beacons != null) {
			PersistMgr.getInstance().saveBeacons(this.beacons);
		}
	}
	
	public final void setRegion(IDSRegion region) {
		this.region = region;
	}
	
	public final void setShop(Shop shop) {
		this.shop = shop;
	}
	
	/**
	 * The beacon carries only a Bluetooth address built from the POS. ShopMonitor uses it as the
	 * event payload and exit-lookup key.
	 */
	public final void updatePosBeacon(POS pos) {
		this.posBeacon = new IDSBeacon();
		this.posBeacon.setBluetoothAddress(BeaconMapper.buildMacFromPos(pos));
	}
	
	public static boolean isValidShop(Shop shop) {
		boolean result = false;
		if (shop != null && shop.getId() > 0) {
			result = true;
		}
		return result;
	}

	public static boolean isValidId(int id) {
		boolean result = false;
		if (id > 0) {
			result = true;
		}
		return result;
	}

	public final boolean isValidRegion(IDSRegion region) {
		boolean result = false;
		if (region != null) {
			result = isValidRegionId(region.getRegionId());
		}
		return result;
	}
	
	/**
	 * Empty or null ids are always invalid. Unknown ids are valid only while the fallback region
	 * is active; the fallback id itself is active only when the map holds it.
	 */
	public final boolean isValidRegionId(String regionId) {
		boolean result = false;
		if (regionId != null && !regionId.equals("")) {
			if (this.regionMap != null && this.regionMap.get(regionId) != null) {
				result = true;
			} else {
				// if the fall back region is activated, always consider all the regions as valid
				result = !regionId.equals(RegionMonitor.FallbackRegionId) && RegionMonitor.isFallbackRegionActive();
			}
		}
		
		return result;
	}
	
	public static boolean isValidBeacon(IDSBeacon beacon) {
		boolean result = false;
		if (beacon != null && beacon.getBluetoothAddress() != null) {
			result = true;
		}
		
		return result;
	}

	public static boolean isNonEmpty(String str) {
		boolean result = false;
		if (str != null && str.equals("") == false) {
			result = true;
		}
		
		return result;
	}
}
