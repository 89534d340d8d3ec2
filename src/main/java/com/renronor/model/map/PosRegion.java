package com.renronor.model.map;

import java.io.Serializable;
import java.util.List;

/**
 * Region made of beacon points; MessagePack readers register it explicitly (see FileUtil).
 */
public class PosRegion implements Serializable {
	private static final long serialVersionUID = -7064127753851245560L;
	/**
	 * Java serialization matches these fields by name, so renaming one loses its value in copies
	 * serialized before.
	 */
	private int id;
	private int floorId;
	private List<Long> starSns;	//区域内蓝牙点

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getFloorId() {
		return floorId;
	}
	public void setFloorId(int floorId) {
		this.floorId = floorId;
	}
	public List<Long> getStarSns() {
		return starSns;
	}
	public void setStarSns(List<Long> starSns) {
		this.starSns = starSns;
	}
}
