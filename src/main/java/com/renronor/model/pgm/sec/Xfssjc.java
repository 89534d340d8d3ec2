/*
 * Holds one fire-facility inspection entry, tied to a unit by dwId, as a plain serializable bean
 * with one get/set pair per field and no checks. The category jclb and result jcjg are bare int
 * codes and jcrq is a raw long, so each reads 0 when unset. Text fields read null.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

/**
 * 消防设施检查
 * 
 *
 */
@TypeMarker
public class Xfssjc implements Serializable {
	private static final long serialVersionUID = 721298085171987309L;

	private int id;

	private int dwId;

	private long jcrq;

	private String jcrxm;

	private String xfaqglrxm;

	/**
	 * The meaning of each category code is not fixed here; any int is stored.
	 */
	private int jclb;

	/**
	 * Result code as an int, with no range check.
	 */
	private int jcjg;

	private String jcnr;

	private String gznr;

	private String clqk;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDwId() {
		return dwId;
	}

	public void setDwId(int dwId) {
		this.dwId = dwId;
	}

	public long getJcrq() {
		return jcrq;
	}

	public void setJcrq(long jcrq) {
		this.jcrq = jcrq;
	}

	public String getJcrxm() {
		return jcrxm;
	}

	public void setJcrxm(String jcrxm) {
		this.jcrxm = jcrxm;
	}

	public String getXfaqglrxm() {
		return xfaqglrxm;
	}

	public void setXfaqglrxm(String xfaqglrxm) {
		this.xfaqglrxm = xfaqglrxm;
	}

	public int getJclb() {
		return jclb;
	}

	public void setJclb(int jclb) {
		this.jclb = jclb;
	}

	public int getJcjg() {
		return jcjg;
	}

	public void setJcjg(int jcjg) {
		this.jcjg = jcjg;
	}

	public String getJcnr() {
		return jcnr;
	}

	public void setJcnr(String jcnr) {
		this.jcnr = jcnr;
	}

	public String getGznr() {
		return gznr;
	}

	public void setGznr(String gznr) {
		this.gznr = gznr;
	}

	public String getClqk() {
		return clqk;
	}

	public void setClqk(String clqk) {
		this.clqk = clqk;
	}
}
