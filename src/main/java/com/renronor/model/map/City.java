/*
 * Describes a city with its coordinates and the malls it holds. MessagePack writes it as an array
 * ordered by the @Index values, and Java serialization uses Serializable.
 */
package com.renronor.model.map;

import java.io.Serializable;
import java.util.Map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**城市, 及其下的商场
 *
 */
@MessagePackMessage
public class City implements Serializable {
	private static final long serialVersionUID = 5308817766502913380L;
	/**
	 * Each index fixes the field's place in the MessagePack array, so renumbering an index breaks
	 * reading data written before the change.
	 */
	@Index(0) private Integer id;
	@Index(1) private String name;
	@Index(2) private Double lng;	//经度
	@Index(3) private Double lat;	//纬度
	@Index(4) private Map<Integer, Mall> malls;	//商场

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public Map<Integer, Mall> getMalls() {
		return malls;
	}
	public void setMalls(Map<Integer, Mall> malls) {
		this.malls = malls;
	}
}
