/*
 * Serializable record linking an id to an operator id, a type, a unit id, a tracker and an
 * EmptyMarker end user, each held by a plain getter and setter.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.dat.usr.EmptyMarker;

import java.io.Serializable;

public class SecUser implements Serializable {

	private static final long serialVersionUID = -3862161719821986245L;
	private int id;
	private int operatorId;
	private int type;
	private int trackerId;
	/**
	 * Held beside trackerId with no link between them: setting either leaves the other unchanged,
	 * so callers must keep the two in step themselves.
	 */
	private Tracker tracker;
	private EmptyMarker endUser;
	private int unitId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTrackerId() {
		return trackerId;
	}

	public void setTrackerId(int trackerId) {
		this.trackerId = trackerId;
	}

	public int getUnitId() {
		return unitId;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public Tracker getTracker() {
		return tracker;
	}

	public void setTracker(Tracker tracker) {
		this.tracker = tracker;
	}

	public EmptyMarker getEndUser() {
		return endUser;
	}

	public void setEndUser(EmptyMarker endUser) {
		this.endUser = endUser;
	}
}
