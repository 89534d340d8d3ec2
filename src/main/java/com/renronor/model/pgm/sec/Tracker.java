/*
 * Holds an id and serial number; genUuidStrBySn builds a UUID string whose low 64 bits are the
 * serial, returning null unless the serial is positive.
 */
package com.renronor.model.pgm.sec;

import java.io.Serializable;
import java.util.UUID;

public class Tracker implements Serializable {
	
	private static final long serialVersionUID = -1487256374127182577L;
	private int id;
	private long sn;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public long getSn() {
		return sn;
	}

	public void setSn(long sn) {
		this.sn = sn;
	}

	public static String genUuidStrBySn(long sn) {
		if(sn > 0) {
			return new UUID(922746880, sn).toString();
		}
		return null;
	}
}
