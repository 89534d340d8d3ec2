/*
 * Holds one reading with its time, its weight and the raw advert bytes; RssiScannerImpl creates
 * one record per advert heard, with factor 1.0, and groups the records by star serial before they
 * are merged.
 */
package com.renronor.model.map;

import java.io.Serializable;
import java.util.Date;

/**
 * One signal reading of a beacon (or access point) identified by its star serial.
 */
public class RSSIRecord implements Serializable {

	private static final long serialVersionUID = 4392105361708262713L;

	private long starSn;
	private int rssi;
	private Date date;	//扫描时间
	private double factor;	//权重, 合并时为rssi的离散度
	/**
	 * The setter keeps the array reference it is given and the getter returns that same reference,
	 * so changes to the array show through the record.
	 */
	private byte[] data;	//原始广播数据

	public RSSIRecord() {
	}

	public long getStarSn() {
		return starSn;
	}

	public void setStarSn(long starSn) {
		this.starSn = starSn;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public double getFactor() {
		return factor;
	}

	public void setFactor(double factor) {
		this.factor = factor;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
