/*
 * Serializable record of a titled text entry with its inputter's name and a long input date, each
 * kept by a plain getter and setter.
 */
package com.renronor.model.pgm.sec;

import java.io.Serializable;

public class Xfcs implements Serializable {
	
	private static final long serialVersionUID = -6716115985408333303L;

	// ID
	private int id;
	
	// 标题
	private String title;
	
	// 录入人
	private String inputterName;
	
	// 录入日期
	private long inputDate;
	
	// 记录内容
	private String content;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * getMc/setMc read and write the title field, so bean tools call this property mc.
	 */
	public String getMc() {
		return title;
	}

	public void setMc(String title) {
		this.title = title;
	}

	public String getSrrxm() {
		return inputterName;
	}

	public void setSrrxm(String inputterName) {
		this.inputterName = inputterName;
	}

	public long getSrrq() {
		return inputDate;
	}

	public void setSrrq(long inputDate) {
		this.inputDate = inputDate;
	}

	public String getNr() {
		return content;
	}

	public void setNr(String content) {
		this.content = content;
	}
}
