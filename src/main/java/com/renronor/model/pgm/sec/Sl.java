/*
 * Serializable record, tagged with TypeMarker, for an entry tied to a unit by id, holding
 * acceptance and end times, a type code, description, handling result, a confirmation flag and a
 * second block for a follow-up deadline, confirmation time and handler. All values pass through
 * plain accessors with no checks, so nothing here keeps the times in order. Accessor names use
 * their own short scheme, so getter-based mapping sees names like dwId and slsj rather than the
 * field names.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

@TypeMarker
public class Sl implements Serializable {
	
	private static final long serialVersionUID = 4362704185645649487L;

	// ID
	private int id;
	
	// 机构ID
	private int unitId;
	
	/**
	 * Exposed as getScbasj/setScbasj; zero until set.
	 */
	private long filingTime;
	
	// 接件时间
	private long acceptTime;
	
	// 办结时间
	private long acceptEndTime;
	
	/**
	 * Int code read through getXxlx; no range is enforced.
	 */
	private int infoType;
	
	// 信息描述
	private String infoDescription;
	
	// 处置结果
	private String handlingResult;
	
	// 接办人
	private String acceptorName;
	
	/**
	 * Exposed as getYhlxrxm/setYhlxrxm.
	 */
	private String hazardContactName;
	
	// 信息确认
	private int infoConfirmed;
	
	/**
	 * Its accessors begin getXxftx while those of the next field begin getXftx, so match accessor
	 * names carefully when adding mappings.
	 */
	private long rectifyDeadline;
	
	private long rectifyConfirmTime;
	
	// 整改接办人
	private String rectifyAcceptorName;
	
	// 处置结果
	private String rectifyHandlingStatus;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDwId() {
		return unitId;
	}

	public void setDwId(int unitId) {
		this.unitId = unitId;
	}

	public long getScbasj() {
		return filingTime;
	}

	public void setScbasj(long filingTime) {
		this.filingTime = filingTime;
	}
	
	public long getSlsj() {
		return acceptTime;
	}

	public void setSlsj(long acceptTime) {
		this.acceptTime = acceptTime;
	}

	public long getSljssj() {
		return acceptEndTime;
	}

	public void setSljssj(long acceptEndTime) {
		this.acceptEndTime = acceptEndTime;
	}

	public int getXxlx() {
		return infoType;
	}

	public void setXxlx(int infoType) {
		this.infoType = infoType;
	}

	public String getXxms() {
		return infoDescription;
	}

	public void setXxms(String infoDescription) {
		this.infoDescription = infoDescription;
	}

	public String getCljg() {
		return handlingResult;
	}

	public void setCljg(String handlingResult) {
		this.handlingResult = handlingResult;
	}

	public String getSlyxm() {
		return acceptorName;
	}

	public void setSlyxm(String acceptorName) {
		this.acceptorName = acceptorName;
	}
	
	public String getYhlxrxm() {
		return hazardContactName;
	}

	public void setYhlxrxm(String hazardContactName) {
		this.hazardContactName = hazardContactName;
	}

	/**
	 * Int flag with no range check; zero on a new instance.
	 */
	public int getXxqr() {
		return infoConfirmed;
	}

	public void setXxqr(int infoConfirmed) {
		this.infoConfirmed = infoConfirmed;
	}

	public long getXxftxzhzxbgsj() {
		return rectifyDeadline;
	}

	public void setXxftxzhzxbgsj(long rectifyDeadline) {
		this.rectifyDeadline = rectifyDeadline;
	}

	public long getXftxzhzxfkqrsj() {
		return rectifyConfirmTime;
	}

	public void setXftxzhzxfkqrsj(long rectifyConfirmTime) {
		this.rectifyConfirmTime = rectifyConfirmTime;
	}

	public String getXftxzhzxslyxm() {
		return rectifyAcceptorName;
	}

	public void setXftxzhzxslyxm(String rectifyAcceptorName) {
		this.rectifyAcceptorName = rectifyAcceptorName;
	}

	public String getXftxzhzxjjclqk() {
		return rectifyHandlingStatus;
	}

	public void setXftxzhzxjjclqk(String rectifyHandlingStatus) {
		this.rectifyHandlingStatus = rectifyHandlingStatus;
	}
}
