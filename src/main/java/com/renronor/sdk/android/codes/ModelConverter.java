/*
 * Converts map-model objects into SDK-facing region, location, beacon and ad types, reading the
 * current mall, floors and POS records from PersistMgr. Every public method returns null for null
 * input. Regions and beacons built here all carry the single proximity UUID constant.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.biz.ad.Ad;
import com.renronor.model.biz.ad.AdPlan;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POS;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.model.IDSAdContent;
import com.renronor.model.dev.IDSBeacon;
import com.renronor.sdk.model.IDSLocation;
import com.renronor.sdk.model.IDSRegion;

import java.util.ArrayList;
import java.util.List;

public class ModelConverter {

	private static final String currentProximityUuid = "CA681910-0A5E-4087-99F7-82B1B45E8504";
	
	public static IDSRegion toRegion(Shop shop) {
		IDSRegion region = null;
		
		if (shop != null) {
			region = new IDSRegion();
		
			// The major value stays 0 when there is no current mall or its getL() is null.
			Mall mall = PersistMgr.getInstance().getCurrMall();
			int mallCode = 0;
			if (mall != null && mall.getL() != null) {
				mallCode = mall.getId();
			}
						
			region.setMajor(mallCode);
			region.setMinor(shop.getFloorLevel());
			region.setProximityUuid(currentProximityUuid);
			region.setRegionId(String.valueOf(shop.getId()));
			region.setRegionName(shop.getNm());
		}
		return region;
	}
	
	public static IDSLocation toLocation(Point2D point) {
		IDSLocation loc = null;
		if (point != null) {
			loc = new IDSLocation();
			
			double majorFloor = 0;

			Mall mall = PersistMgr.getInstance().getCurrMall();
			int mallCode = 0;
			double ratio = 1.0;
			if (mall != null && mall.getL() != null) {
				mallCode = mall.getId();
				// Coordinates are divided by the mall ratio. A non-positive ratio is ignored and
				// 1.0 is kept.
				if (Double.compare(mall.getRatio().floatValue(), 0) > 0) {
					ratio = mall.getRatio().floatValue();
				}
				
				Floor floor = mall.getL().get(point.getFloorId());
				if (floor != null) {
					majorFloor = floor.getLevel();
					// A floor with a nonzero decimal moves half a level away from zero, so level 2
					// becomes 2.5 and level -1 becomes -1.5. The int cast below truncates these to
					// 2 and -1.
					majorFloor += (majorFloor > 0 ? 1 : -1) * (floor.getDecimal() == 0 ? 0: 0.5); 
				}
			}
			
			loc.setX(point.getX() / ratio);
			// The Y axis is negated along with the scaling, so map Y and location Y point in
			// opposite directions.
			loc.setY(-point.getY() / ratio);
			loc.setFloorId((int)majorFloor);
			String placeId = null;
			// Only these three mall codes get a placeId. Mall 1190 uses its own code, and any
			// other mall leaves placeId null.
			if (mallCode == 45) {
				placeId = "860100010060300001";
			} else if (mallCode == 823) {
				placeId = "860100010070300003";
			} else if (mallCode == 1190) {
				placeId = String.valueOf(mallCode);
			}

			loc.setPlaceId(placeId);
			
			long stamp = System.currentTimeMillis();
			loc.setTimeStamp(stamp);
		}
		return loc;
	}
	
	/**
	 * Returns null, not an empty list, for a null or empty input. Records that have no matching
	 * POS are skipped, so the result can still be empty.
	 */
	public static List<IDSBeacon> toBeacons(List<RSSIRecord> records) {
		List<IDSBeacon> beacons = null;
		if (records != null && records.size() > 0) {
			beacons = new ArrayList<IDSBeacon>(records.size());
			for (RSSIRecord record : records) {
				IDSBeacon beacon = (record == null) ?	null : toBeacon(record);
				if (beacon != null) {
					beacons.add(beacon);
				}
			}
		}
		return beacons;
	}

	private static IDSBeacon toBeacon(RSSIRecord record) {
		IDSBeacon beacon = null;
		if (record != null) {
			POS pos = PersistMgr.getInstance().getPosBySn(record.getStarSn());
			// A beacon is produced only for a POS found by the record's serial with a positive id.
			// Otherwise the record is dropped.
			if (pos != null && pos.getId() > 0) {
				beacon = new IDSBeacon();
				
				beacon.setProximityUuid(currentProximityUuid);

				double ratio = 1.0;
				Mall mall = PersistMgr.getInstance().getCurrMall();
				if (mall != null) {
					beacon.setMajor(mall.getId());
					// The same ratio rule as toLocation applies here, but major is set whenever a
					// mall exists, even if its getL() is null.
					if (mall.getRatio().floatValue() > 0) {
						ratio = mall.getRatio().floatValue();
					}
				}
				
				Floor floor = PersistMgr.getInstance().getFloor(pos.getFloorId());
				if (floor != null) {
					beacon.setMinor(floor.getId());
				}
				
				String mac = BeaconMapper.buildMacFromPos(pos);
				beacon.setBluetoothAddress(mac);
				beacon.setTxPower(pos.getPower());
				beacon.setProximity(RfDeviceManager.getProximity(record.getRssi()));
				beacon.setRssi(record.getRssi());
				beacon.setAccuracy(RfDeviceManager.estimate(pos.getX(), pos.getY(), ratio));
				record.getData();
			}
		}
		return beacon;
	}
	
	public static IDSAdContent toAdContent(AdPlan adPlan) {
		IDSAdContent adContent = null;
		// Content is built only when the plan holds exactly one ad. Zero or several ads yield
		// null.
		if (adPlan != null && adPlan.getAds() != null && adPlan.getAds().size() == 1) {
			Ad ad = adPlan.getAds().get(0);
			if (ad != null) {
				adContent = new IDSAdContent();
				
				adContent.setName(ad.getName());
				adContent.setDescription(ad.getDescription());
				adContent.setKeyWords(ad.getKeyWords());
				adContent.setResource(ad.getResource());
				adContent.setCreateDate(ad.getCreateDate());
			}
		}
		return adContent;
	}
}
