/*
 * Holds one maintenance entry for fire facilities, linked to a unit by dwId, as a serializable
 * bean with a plain get/set pair per field. whbysj is a raw long time that reads 0 when unset. The
 * rest are names and free text that read null until set, with no validation.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

/**
 * 消防设施维护保养
 * 
 *
 */
@TypeMarker
public class Xfsswhby implements Serializable {
	private static final long serialVersionUID = -6998109898431974743L;

	private int id;

	private int dwId;

	/**
	 * Maintenance time as a long with no unit stated in code.
	 */
	private long whbysj;

	private String whryxm;

	private String whbynr;

	private String tyxtxfaqrxm;

	private String whbyjg;

	private String xfaqglrxm;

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

	public long getWhbysj() {
		return whbysj;
	}

	public void setWhbysj(long whbysj) {
		this.whbysj = whbysj;
	}

	public String getWhryxm() {
		return whryxm;
	}

	public void setWhryxm(String whryxm) {
		this.whryxm = whryxm;
	}

	public String getWhbynr() {
		return whbynr;
	}

	public void setWhbynr(String whbynr) {
		this.whbynr = whbynr;
	}

	public String getTyxtxfaqrxm() {
		return tyxtxfaqrxm;
	}

	public void setTyxtxfaqrxm(String tyxtxfaqrxm) {
		this.tyxtxfaqrxm = tyxtxfaqrxm;
	}

	public String getWhbyjg() {
		return whbyjg;
	}

	public void setWhbyjg(String whbyjg) {
		this.whbyjg = whbyjg;
	}

	public String getXfaqglrxm() {
		return xfaqglrxm;
	}

	public void setXfaqglrxm(String xfaqglrxm) {
		this.xfaqglrxm = xfaqglrxm;
	}
}
