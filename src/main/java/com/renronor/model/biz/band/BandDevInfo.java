/*
 * Describes one wearable band device: its name and id, its current plaza and store, and the list
 * of position records it has produced, all serialized together.
 */
package com.renronor.model.biz.band;

import java.io.Serializable;
import java.util.List;

public class BandDevInfo implements Serializable{

	private static final long serialVersionUID = -8155867919548073390L;
	
	/**
	 * 手环的信息
	 */
	
	private String devName;//名字
	 private long devId;//手环唯一标示
	 /**
	  * Each BandTrack marks its own devId and storeId transient, so after Java deserialization
	  * those read 0 and the devId held here is what still identifies the device.
	  */
	 private List<BandTrack> trackList;//手环轨迹记录
	 private int plazaId;//当前所在广场
	 private int storeId;//当前所在店铺
	 
	 
	public String getDevName() {
		return devName;
	}
	public void setDevName(String devName) {
		this.devName = devName;
	}
	public long getDevId() {
		return devId;
	}
	public void setDevId(long devId) {
		this.devId = devId;
	}
	public List<BandTrack> getTrackList() {
		return trackList;
	}
	public void setTrackList(List<BandTrack> trackList) {
		this.trackList = trackList;
	}
	public int getPlazaId() {
		return plazaId;
	}
	public void setPlazaId(int plazaId) {
		this.plazaId = plazaId;
	}
	public int getStoreId() {
		return storeId;
	}
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	 
	 
	 	

}
