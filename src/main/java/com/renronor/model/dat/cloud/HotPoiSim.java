/*
 * Serializable holder of one POI id and a long start time, with a getter and a setter for each
 * field.
 */
package com.renronor.model.dat.cloud;

import java.io.Serializable;

/**
 * 熱度計算
 * 
 *
 */
public class HotPoiSim implements Serializable{

	private static final long serialVersionUID = -6116126261877902176L;	
	
	private long startTime;
	private int poiId;
	
	
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public int getPoiId() {
		return poiId;
	}
	public void setPoiId(int poiId) {
		this.poiId = poiId;
	}
	

	
	
}
