/*
 * Holds one fire-station record as a serializable bean linked by xfjgId. Category and grade are
 * bare int codes and jzrq is a raw long. UnitField tags give the area in Unit.KMSQ, staffing in
 * Unit.REN and vehicles in Unit.LIANG. Every numeric field is primitive, so unset values read 0.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;
import com.renronor.model.pgm.sec.type.Unit;

import java.io.Serializable;

@TypeMarker
/**
 * 消防站
 *
 */
public class Xfz implements Serializable {
	private static final long serialVersionUID = 2387730367409533958L;

	private int id;

	private int xfjgId;

	private int xfzlb;

	private int xfzdj;

	private long jzrq;

	/**
	 * The area is a double, so fractional values such as 3.5 are kept.
	 */
	@UnitField(unit = Unit.KMSQ)
	private double zrmj;

	/**
	 * Headcounts are whole numbers tagged Unit.REN.
	 */
	@UnitField(unit = Unit.REN)
	private int bzry;

	@UnitField(unit = Unit.REN)
	private int zqry;

	/**
	 * Vehicle counts are whole numbers tagged Unit.LIANG.
	 */
	@UnitField(unit = Unit.LIANG)
	private int bzcl;

	@UnitField(unit = Unit.LIANG)
	private int zqcl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getXfjgId() {
		return xfjgId;
	}

	public void setXfjgId(int xfjgId) {
		this.xfjgId = xfjgId;
	}

	public int getXfzlb() {
		return xfzlb;
	}

	public void setXfzlb(int xfzlb) {
		this.xfzlb = xfzlb;
	}

	public int getXfzdj() {
		return xfzdj;
	}

	public void setXfzdj(int xfzdj) {
		this.xfzdj = xfzdj;
	}

	public long getJzrq() {
		return jzrq;
	}

	public void setJzrq(long jzrq) {
		this.jzrq = jzrq;
	}

	public double getZrmj() {
		return zrmj;
	}

	public void setZrmj(double zrmj) {
		this.zrmj = zrmj;
	}

	public int getBzry() {
		return bzry;
	}

	public void setBzry(int bzry) {
		this.bzry = bzry;
	}

	public int getZqry() {
		return zqry;
	}

	public void setZqry(int zqry) {
		this.zqry = zqry;
	}

	public int getBzcl() {
		return bzcl;
	}

	public void setBzcl(int bzcl) {
		this.bzcl = bzcl;
	}

	public int getZqcl() {
		return zqcl;
	}

	public void setZqcl(int zqcl) {
		this.zqcl = zqcl;
	}
}
