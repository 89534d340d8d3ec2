/*
 * Records one band position sample: x and y on a floor plus a time value, with store and device
 * ids kept only in memory.
 */
package com.renronor.model.biz.band;

import java.io.Serializable;

public class BandTrack implements Serializable{

	/**
	 * 手环的记录
	 */
	private static final long serialVersionUID = -804740728722493227L;
	private float x;
	private float y;
	private int floorId;
	/**
	 * Because these are transient, Java serialization skips storeId and devId, so a deserialized
	 * track has both set to 0 until its owner sets them again.
	 */
	private transient int storeId;
	private long time;
	private transient long devId;
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public int getFloorId() {
		return floorId;
	}
	public void setFloorId(int floorId) {
		this.floorId = floorId;
	}
	public int getStoreId() {
		return storeId;
	}
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public long getDevId() {
		return devId;
	}
	public void setDevId(long devId) {
		this.devId = devId;
	}
	
	

}
