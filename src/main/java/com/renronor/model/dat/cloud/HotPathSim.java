/*
 * Serializable holder for two path ids, an int time for the first path and a long start time, with
 * every field starting at zero.
 */
package com.renronor.model.dat.cloud;

import java.io.Serializable;

public class HotPathSim implements Serializable{

	private static final long serialVersionUID = -5522546495616756203L;
	
	
	private int path1 = 0;
	private int path2 = 0;
	/**
	 * path1Time is an int while startTime is a long, so putting a long time value into path1Time
	 * through setPath1Time needs an explicit narrowing cast.
	 */
	private int path1Time = 0;
	private long startTime = 0;

	
	public int getPath1() {
		return path1;
	}
	public void setPath1(int path1) {
		this.path1 = path1;
	}
	public int getPath2() {
		return path2;
	}
	public void setPath2(int path2) {
		this.path2 = path2;
	}
	
	public int getPath1Time() {
		return path1Time;
	}
	public void setPath1Time(int path1Time) {
		this.path1Time = path1Time;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	
}
