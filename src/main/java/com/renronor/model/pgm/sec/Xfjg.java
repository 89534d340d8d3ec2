/*
 * Serializable record, tagged with TypeMarker, for an organisation with name, code, an int level,
 * district name, planning code and district level, each behind a plain getter and setter named in
 * a short scheme.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

@TypeMarker
public class Xfjg implements Serializable {

	/**
	 * Fixes the version of the serialized form; changing it stops older streams from being read.
	 */
	private static final long serialVersionUID = 7769188056641547406L;
	
	// ID
	private int id;
	
	// 组织机构名称
	private String name;
	
	// 组织机构代码
	private String code;
	
	// 组织机构类别
	private int level;
	
	// 辖区名称
	private String districtName;
	
	// 行政区规划代码
	private String planningCode;
	
	// 辖区类别
	private int districtLevel;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMc() {
		return name;
	}

	public void setMc(String name) {
		this.name = name;
	}

	public String getDm() {
		return code;
	}

	public void setDm(String code) {
		this.code = code;
	}

	/**
	 * getLb/setLb read and write the level field, an int with no range check.
	 */
	public int getLb() {
		return level;
	}

	public void setLb(int level) {
		this.level = level;
	}

	public String getQhmc() {
		return districtName;
	}

	public void setQhmc(String districtName) {
		this.districtName = districtName;
	}

	public String getGhdm() {
		return planningCode;
	}

	public void setGhdm(String planningCode) {
		this.planningCode = planningCode;
	}

	public int getQhlb() {
		return districtLevel;
	}

	public void setQhlb(int districtLevel) {
		this.districtLevel = districtLevel;
	}
}
