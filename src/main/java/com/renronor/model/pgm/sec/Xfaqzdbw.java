/*
 * Serializable record, tagged with TypeMarker, for a named location inside a unit: floor area, an
 * int rating and usage code, its place, fire facility notes, the responsible person's name, ID
 * number and phone, further text notes, and the owning unit's id. Accessors store and return
 * values unchanged under their own short names rather than the field names.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;
import com.renronor.model.pgm.sec.type.Unit;

import java.io.Serializable;

@TypeMarker
public class Xfaqzdbw implements Serializable {

	/**
	 * Keeps older serialized instances readable after compatible edits; changing it breaks them
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -500967088601111949L;

	// ID
	private int id;
	
	// 重点部位名称
	private String name;
	
	// 建筑面积
	@UnitField(unit = Unit.METERSQ)
	private double floorArea;
	
	// 耐火等级
	private int fireResistanceRating;
	
	// 所在位置
	private String location;
	
	// 使用性质
	private int usageType;
	
	// 消防设施情况
	private String fireSafetyStatus;
	
	// 责任人姓名
	private String responsibleName;
	
	// 责任人身份证号码
	private String responsibleIdNo;
	
	// 责任人联系电话
	private String responsiblePhone;
	
	/**
	 * Text field exposed as getQlxfaqzdbwdyy/setQlxfaqzdbwdyy, and the next one as
	 * getFhbzdslqk/setFhbzdslqk; both are null until set.
	 */
	private String dutyReason;
	
	private String rectificationProgress;
	
	// 危险状况
	private String dangerStatus;
	
	// 消防安全管理情况
	private String fireSafetyManagement;
	
	// 机构ID
	private int unitId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getZdbwmc() {
		return name;
	}

	public void setZdbwmc(String name) {
		this.name = name;
	}

	public double getJzmj() {
		return floorArea;
	}

	/**
	 * Stores area as given; the METERSQ unit on the field is not applied here.
	 */
	public void setJzmj(double floorArea) {
		this.floorArea = floorArea;
	}

	/**
	 * Int code with no range check; zero on a new instance.
	 */
	public int getNhdj() {
		return fireResistanceRating;
	}

	public void setNhdj(int fireResistanceRating) {
		this.fireResistanceRating = fireResistanceRating;
	}

	public String getSzwz() {
		return location;
	}

	public void setSzwz(String location) {
		this.location = location;
	}

	public int getSyxz() {
		return usageType;
	}

	public void setSyxz(int usageType) {
		this.usageType = usageType;
	}

	public String getXfssqk() {
		return fireSafetyStatus;
	}

	public void setXfssqk(String fireSafetyStatus) {
		this.fireSafetyStatus = fireSafetyStatus;
	}

	public String getZrrxm() {
		return responsibleName;
	}

	public void setZrrxm(String responsibleName) {
		this.responsibleName = responsibleName;
	}

	public String getZrrgmsfhm() {
		return responsibleIdNo;
	}

	public void setZrrgmsfhm(String responsibleIdNo) {
		this.responsibleIdNo = responsibleIdNo;
	}

	public String getZrrdh() {
		return responsiblePhone;
	}

	public void setZrrdh(String responsiblePhone) {
		this.responsiblePhone = responsiblePhone;
	}

	public String getQlxfaqzdbwdyy() {
		return dutyReason;
	}

	public void setQlxfaqzdbwdyy(String dutyReason) {
		this.dutyReason = dutyReason;
	}
	
	public String getFhbzdslqk() {
		return rectificationProgress;
	}

	public void setFhbzdslqk(String rectificationProgress) {
		this.rectificationProgress = rectificationProgress;
	}

	public String getWxyqk() {
		return dangerStatus;
	}

	public void setWxyqk(String dangerStatus) {
		this.dangerStatus = dangerStatus;
	}

	public String getXfaqglss() {
		return fireSafetyManagement;
	}

	public void setXfaqglss(String fireSafetyManagement) {
		this.fireSafetyManagement = fireSafetyManagement;
	}

	/**
	 * Returns unitId, a bare int link to a unit record; nothing here checks that it exists.
	 */
	public int getZdbwssdwId() {
		return unitId;
	}

	public void setZdbwssdwId(int unitId) {
		this.unitId = unitId;
	}
}
