/*
 * Serializable record, tagged with TypeMarker, describing an organisation: its id, name and codes,
 * district, contact numbers, the name, ID number and phone of several responsible people, staff
 * count, assets and areas, register and close times, supervision level, photo reference and the id
 * of the centre it belongs to. Each field has a plain getter and setter that store and return the
 * value unchanged, with no validation, defaults or derived values. Accessor names follow their own
 * short scheme rather than the field names, so anything that maps this class through its getters
 * and setters sees those short names.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;
import com.renronor.model.pgm.sec.type.Unit;

import java.io.Serializable;

@TypeMarker
public class Lwyhjbqk implements Serializable {
	
	/**
	 * Fixed so that streams written by earlier builds of this class still deserialize after
	 * compatible edits; changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3012995388411263497L;

	// 机构编号
	private int id;
	
	// 单位名称
	private String unitName;
	
	// 机构代码
	private String orgCode;
	
	// 单位类别
	private int unitCategory;
	
	// 区域名称
	private String district;
	
	// 单位性质
	private String unitNature;
	
	// 电话
	private String contactPhone;
	
	// 状态
	private int status;
	
	// 邮编
	private String postalCode;
	
	// 消控室电话
	private String fireControlPhone;
	
	// 消防安全责任人姓名
	private String fireSafetyManagerName;
	
	// 消防安全责任人身份证号码
	private String fireSafetyManagerIdNo;
	
	// 消防安全责任人电话
	private String fireSafetyManagerPhone;
	
	// 消防安全管理人姓名
	private String fireSafetyAdminName;
	
	// 消防安全管理人身份证号码
	private String fireSafetyAdminIdNo;
	
	// 消防安全管理人电话
	private String fireSafetyAdminPhone;
	
	/**
	 * Name, ID number and phone of a third person, kept beside the responsible person and
	 * administrator above, read and written through getJzxfglrxm, getJzxfglrgmsfhm and
	 * getJzxfglrdh and their setters.
	 */
	private String jointFireAdminName;
	
	private String jointFireAdminIdNo;
	
	private String jointFireAdminPhone;
	
	// 法人代表姓名
	private String legalRepName;
	
	// 法人代表身份证号码
	private String legalRepIdNo;
	
	// 法人代表电话
	private String legalRepPhone;
	
	// 从业人数
	private int employeeCount;
	
	/**
	 * Time value held as a long and exposed as getClsj/setClsj; it is zero until set, and the
	 * class never compares it with registerDate.
	 */
	private long closeTime;
	
	// 上级单位名称
	private String superiorUnitName;
	
	// 隶属单位名称
	private String affiliatedUnitName;
	
	// 经济性质
	private String economicOwnership;
	
	// 固定资产
	@UnitField(unit = Unit.WANYUAN)
	private double fixedAssets;
	
	// 占地面积
	@UnitField(unit = Unit.METERSQ)
	private double siteArea;
	
	// 建筑面积
	@UnitField(unit = Unit.METERSQ)
	private double buildingArea;
	
	// 登记日期
	private long registerDate;
	
	// 督查级别
	private int supervisionLevel;
	
	// 单位照片
	private String unitPhoto;
	
	// 所属中心编号
	private int affiliatedCenterId;

	/**
	 * The id accessors are the only pair whose name matches its field; every other accessor below
	 * uses its own short name.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Reads unitName. Bean tools build property names from accessors, so this field appears as
	 * dwmc to any code that maps the class by its getters and setters, and renaming an accessor
	 * renames that property.
	 */
	public String getDwmc() {
		return unitName;
	}

	public void setDwmc(String unitName) {
		this.unitName = unitName;
	}

	public String getZzjgdm() {
		return orgCode;
	}

	public void setZzjgdm(String orgCode) {
		this.orgCode = orgCode;
	}

	public int getDwlb() {
		return unitCategory;
	}

	public void setDwlb(int unitCategory) {
		this.unitCategory = unitCategory;
	}

	public String getSsqy() {
		return district;
	}

	public void setSsqy(String district) {
		this.district = district;
	}

	public String getDwxz() {
		return unitNature;
	}

	public void setDwxz(String unitNature) {
		this.unitNature = unitNature;
	}

	public String getLxdh() {
		return contactPhone;
	}

	public void setLxdh(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * Maps to the status field; any int is accepted, including zero, which is also the value of a
	 * new instance.
	 */
	public int getLwzt() {
		return status;
	}

	public void setLwzt(int status) {
		this.status = status;
	}

	public String getYzbm() {
		return postalCode;
	}

	public void setYzbm(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getXfkzsdh() {
		return fireControlPhone;
	}

	public void setXfkzsdh(String fireControlPhone) {
		this.fireControlPhone = fireControlPhone;
	}

	public String getXfaqzrrxm() {
		return fireSafetyManagerName;
	}

	public void setXfaqzrrxm(String fireSafetyManagerName) {
		this.fireSafetyManagerName = fireSafetyManagerName;
	}

	public String getXfaqzrrgmsfhm() {
		return fireSafetyManagerIdNo;
	}

	public void setXfaqzrrgmsfhm(String fireSafetyManagerIdNo) {
		this.fireSafetyManagerIdNo = fireSafetyManagerIdNo;
	}

	public String getXfaqzrrdh() {
		return fireSafetyManagerPhone;
	}

	public void setXfaqzrrdh(String fireSafetyManagerPhone) {
		this.fireSafetyManagerPhone = fireSafetyManagerPhone;
	}

	public String getXfaqglrxm() {
		return fireSafetyAdminName;
	}

	public void setXfaqglrxm(String fireSafetyAdminName) {
		this.fireSafetyAdminName = fireSafetyAdminName;
	}

	public String getXfaqglrgmsfhm() {
		return fireSafetyAdminIdNo;
	}

	public void setXfaqglrgmsfhm(String fireSafetyAdminIdNo) {
		this.fireSafetyAdminIdNo = fireSafetyAdminIdNo;
	}

	public String getXfaqgldh() {
		return fireSafetyAdminPhone;
	}

	public void setXfaqgldh(String fireSafetyAdminPhone) {
		this.fireSafetyAdminPhone = fireSafetyAdminPhone;
	}

	public String getJzxfglrxm() {
		return jointFireAdminName;
	}

	public void setJzxfglrxm(String jointFireAdminName) {
		this.jointFireAdminName = jointFireAdminName;
	}

	public String getJzxfglrgmsfhm() {
		return jointFireAdminIdNo;
	}

	public void setJzxfglrgmsfhm(String jointFireAdminIdNo) {
		this.jointFireAdminIdNo = jointFireAdminIdNo;
	}

	public String getJzxfglrdh() {
		return jointFireAdminPhone;
	}

	public void setJzxfglrdh(String jointFireAdminPhone) {
		this.jointFireAdminPhone = jointFireAdminPhone;
	}

	public String getFrdbxm() {
		return legalRepName;
	}

	public void setFrdbxm(String legalRepName) {
		this.legalRepName = legalRepName;
	}

	public String getFrdbgmsfhm() {
		return legalRepIdNo;
	}

	public void setFrdbgmsfhm(String legalRepIdNo) {
		this.legalRepIdNo = legalRepIdNo;
	}

	public String getFrdbdh() {
		return legalRepPhone;
	}

	public void setFrdbdh(String legalRepPhone) {
		this.legalRepPhone = legalRepPhone;
	}

	public int getZgzrs() {
		return employeeCount;
	}

	public void setZgzrs(int employeeCount) {
		this.employeeCount = employeeCount;
	}

	/**
	 * Returns closeTime unchanged; the class does no unit or time-zone conversion on its long time
	 * values.
	 */
	public long getClsj() {
		return closeTime;
	}

	public void setClsj(long closeTime) {
		this.closeTime = closeTime;
	}

	public String getSjzgdwmc() {
		return superiorUnitName;
	}

	public void setSjzgdwmc(String superiorUnitName) {
		this.superiorUnitName = superiorUnitName;
	}

	public String getGxdwmc() {
		return affiliatedUnitName;
	}

	public void setGxdwmc(String affiliatedUnitName) {
		this.affiliatedUnitName = affiliatedUnitName;
	}

	public String getJjsyz() {
		return economicOwnership;
	}

	public void setJjsyz(String economicOwnership) {
		this.economicOwnership = economicOwnership;
	}

	public double getGdzc() {
		return fixedAssets;
	}

	/**
	 * Stores the number as given; no conversion to or from the WANYUAN unit named on the field
	 * happens in this class.
	 */
	public void setGdzc(double fixedAssets) {
		this.fixedAssets = fixedAssets;
	}

	public double getDwzdmj() {
		return siteArea;
	}

	/**
	 * Like setGdzc, stores site area raw; the METERSQ unit appears only in the field annotation.
	 */
	public void setDwzdmj(double siteArea) {
		this.siteArea = siteArea;
	}

	public double getZjzmj() {
		return buildingArea;
	}

	public void setZjzmj(double buildingArea) {
		this.buildingArea = buildingArea;
	}

	public long getRwrq() {
		return registerDate;
	}

	public void setRwrq(long registerDate) {
		this.registerDate = registerDate;
	}
	
	public int getJgdj() {
		return supervisionLevel;
	}

	public void setJgdj(int supervisionLevel) {
		this.supervisionLevel = supervisionLevel;
	}

	public String getDwzpmt() {
		return unitPhoto;
	}

	public void setDwzpmt(String unitPhoto) {
		this.unitPhoto = unitPhoto;
	}

	/**
	 * Returns affiliatedCenterId, a bare int id of another record; the class holds only the
	 * number, so nothing here checks that the id exists.
	 */
	public int getDwsszxId() {
		return affiliatedCenterId;
	}

	public void setDwsszxId(int affiliatedCenterId) {
		this.affiliatedCenterId = affiliatedCenterId;
	}
}
