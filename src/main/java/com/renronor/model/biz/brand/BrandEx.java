/*
 * Holds one status-change request for a brand: who applied and who approved, with their display
 * names, free-text notes, when it was requested and answered, and the status before and the status
 * sought. It has no behaviour beyond accessors, and Brand carries one in its brandEx field. All
 * fields are plain Java-serializable values.
 */
package com.renronor.model.biz.brand;

import java.io.Serializable;
import java.util.Date;

public class BrandEx implements Serializable {

	private static final long serialVersionUID = -2274655258610688197L;

	private int exId;
	private int brandId;
	private int applicant;
	private String applicantName;
	private int approver;
	private String approverName;
	private String notes;
	/**
	 * The accessors store and return these Date references as they are, without copying, so a
	 * caller that mutates a returned Date changes this record.
	 */
	private Date requestTime;
	private Date replyTime;
	/**
	 * previousStatus and targetStatus are ints with no range check here. When unset they default
	 * to 0, which BrandStatusType.get maps to ACTIVE.
	 */
	private int previousStatus;
	private int targetStatus;

	public int getExId() {
		return exId;
	}

	public void setExId(int exId) {
		this.exId = exId;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public int getApplicant() {
		return applicant;
	}

	public void setApplicant(int applicant) {
		this.applicant = applicant;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public int getApprover() {
		return approver;
	}

	public void setApprover(int approver) {
		this.approver = approver;
	}

	public String getApproverName() {
		return approverName;
	}

	public void setApproverName(String approverName) {
		this.approverName = approverName;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Date getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(Date requestTime) {
		this.requestTime = requestTime;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}

	public int getPreviousStatus() {
		return previousStatus;
	}

	public void setPreviousStatus(int previousStatus) {
		this.previousStatus = previousStatus;
	}

	public int getTargetStatus() {
		return targetStatus;
	}

	public void setTargetStatus(int targetStatus) {
		this.targetStatus = targetStatus;
	}
}
