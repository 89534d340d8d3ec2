/*
 * Serializable record of one POI id with a long time value and a long hot count; it only holds
 * values.
 */
package com.renronor.model.dat.cloud;

import java.io.Serializable;

/**
 * 熱度計算
 * 
 *
 */
public class HotPoiItem implements Serializable{

	/**
	 * This is the same number HotPathItem uses, which causes no clash because serialization also
	 * matches the class name.
	 */
	private static final long serialVersionUID = 3956187708405677063L;

	private int poiId;
	private long poiTime;
	private long hotCount;

	
	public long getPoiTime() {
		return poiTime;
	}
	public void setPoiTime(long poiTime) {
		this.poiTime = poiTime;
	}
	public long getHotCount() {
		return hotCount;
	}
	public void setHotCount(long hotCount) {
		this.hotCount = hotCount;
	}
	public int getPoiId() {
		return poiId;
	}
	public void setPoiId(int poiId) {
		this.poiId = poiId;
	}
	
}
