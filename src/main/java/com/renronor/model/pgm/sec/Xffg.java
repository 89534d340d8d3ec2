/*
 * Serializable record of a regulation entry: name, int category, issuing and approving bodies,
 * version number, release, effective and input dates as longs, inputter name and content. Values
 * pass through unchanged, and nothing here orders the dates.
 */
package com.renronor.model.pgm.sec;

import java.io.Serializable;

public class Xffg implements Serializable {
	
	private static final long serialVersionUID = -9218162404839748862L;

	// ID
	private int id;
	
	// 法规名称
	private String name;
	
	// 法规类别
	private int category;
	
	// 发布单位
	private String issuingAuthority;
	
	// 批准单位
	private String approvalAuthority;
	
	/**
	 * Held as text and exposed as getBbwh/setBbwh; null until set.
	 */
	private String versionNo;
	
	// 发布日期
	private long releaseDate;
	
	// 生效日期
	private long effectiveDate;
	
	// 录入时间
	private long inputDate;
	
	// 录入人
	private String inputterName;
	
	// 内容
	private String content;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * getFgmc/setFgmc read and write name, so any code mapping this class by accessors sees the
	 * property fgmc.
	 */
	public String getFgmc() {
		return name;
	}

	public void setFgmc(String name) {
		this.name = name;
	}

	public int getFglb() {
		return category;
	}

	public void setFglb(int category) {
		this.category = category;
	}

	public String getBbjg() {
		return issuingAuthority;
	}

	public void setBbjg(String issuingAuthority) {
		this.issuingAuthority = issuingAuthority;
	}

	public String getPzjg() {
		return approvalAuthority;
	}

	public void setPzjg(String approvalAuthority) {
		this.approvalAuthority = approvalAuthority;
	}

	public String getBbwh() {
		return versionNo;
	}

	public void setBbwh(String versionNo) {
		this.versionNo = versionNo;
	}

	public long getBbrq() {
		return releaseDate;
	}

	public void setBbrq(long releaseDate) {
		this.releaseDate = releaseDate;
	}

	/**
	 * effectiveDate and releaseDate are independent longs; nothing requires one to follow the
	 * other.
	 */
	public long getSsrq() {
		return effectiveDate;
	}

	public void setSsrq(long effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public long getSrrq() {
		return inputDate;
	}

	public void setSrrq(long inputDate) {
		this.inputDate = inputDate;
	}

	public String getSrrxm() {
		return inputterName;
	}

	public void setSrrxm(String inputterName) {
		this.inputterName = inputterName;
	}

	public String getFgnr() {
		return content;
	}

	public void setFgnr(String content) {
		this.content = content;
	}
}
