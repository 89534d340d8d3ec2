/*
 * Serializable record of one int path id with a long path time and a long hot count; it only holds
 * values and computes nothing.
 */
package com.renronor.model.dat.cloud;

import java.io.Serializable;

/**
 * 熱度計算
 * 
 *
 */
public class HotPathItem implements Serializable{

	private static final long serialVersionUID = 3956187708405677063L;
	
	private int path;
	/**
	 * Both pathTime and hotCount are long, so values beyond int range fit, unlike the int path id.
	 */
	private long pathTime;
	private long hotCount;
	
	
	public int getPath() {
		return path;
	}
	public void setPath(int path) {
		this.path = path;
	}
	public long getPathTime() {
		return pathTime;
	}
	public void setPathTime(long pathTime) {
		this.pathTime = pathTime;
	}
	public long getHotCount() {
		return hotCount;
	}
	public void setHotCount(long hotCount) {
		this.hotCount = hotCount;
	}
	
	
	
	
}
