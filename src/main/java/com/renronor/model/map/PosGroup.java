/*
 * Groups beacon points by the star serials listed in starSns under one group id; the list is
 * stored as given, so any duplicates or a null list are kept.
 */
package com.renronor.model.map;

import java.io.Serializable;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**蓝牙点分组
 *
 */
@MessagePackMessage
public class PosGroup implements Serializable {
	private static final long serialVersionUID = 6602314969218730317L;
	@Index(0) private int id;
	@Index(1) private List<Long> starSns;	//组内蓝牙点

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public List<Long> getStarSns() {
		return starSns;
	}
	public void setStarSns(List<Long> starSns) {
		this.starSns = starSns;
	}
}
