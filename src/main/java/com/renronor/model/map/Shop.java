/*
 * Describes one shop of a mall as stored in MessagePack: its name, floor, icon and display level,
 * plus an outline given as drawing operations in op with their coordinates in shape.
 */
package com.renronor.model.map;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**商铺
 *
 */
@MessagePackMessage
public class Shop implements Serializable {
	private static final long serialVersionUID = -2837461108925064371L;
	@Index(0) private int id;
	@Index(1) private String nm;		//名称
	@Index(2) private int mallId;
	@Index(3) private int floorLevel;	//所在楼层的Level
	/**
	 * keyWords packs a location as text, e.g. "3,120.5,88" for floor id 3 at x 120.5 and y 88;
	 * nothing in this class parses it.
	 */
	@Index(4) private String keyWords;	//可查点, 格式: 楼层Id,x,y
	@Index(5) private String logo;
	/**
	 * t and ico are raw ints; ShapeType.get and IcoType.get map them back to enum values and
	 * return null for an unknown value.
	 */
	@Index(6) private int t;			//形状类型, 见ShapeType
	@Index(7) private int ico;			//图标类型, 见IcoType
	@Index(8) private int viewLevel;	//显示层级 0-9
	@Index(9) private byte[] op;		//轮廓操作码: 0 move, 1 line, 2 贝塞尔曲线, 4 close
	/**
	 * shape is a flat array of x,y pairs, so the n-th point sits at indices 2n and 2n+1.
	 */
	@Index(10) private float[] shape;	//轮廓坐标 x,y...

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public int getMallId() {
		return mallId;
	}
	public void setMallId(int mallId) {
		this.mallId = mallId;
	}
	public int getFloorLevel() {
		return floorLevel;
	}
	public void setFloorLevel(int floorLevel) {
		this.floorLevel = floorLevel;
	}
	public String getKeyWords() {
		return keyWords;
	}
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public int getT() {
		return t;
	}
	public void setT(int t) {
		this.t = t;
	}
	public int getIco() {
		return ico;
	}
	public void setIco(int ico) {
		this.ico = ico;
	}
	public int getViewLevel() {
		return viewLevel;
	}
	public void setViewLevel(int viewLevel) {
		this.viewLevel = viewLevel;
	}
	public byte[] getOp() {
		return op;
	}
	public void setOp(byte[] op) {
		this.op = op;
	}
	public float[] getShape() {
		return shape;
	}
	public void setShape(float[] shape) {
		this.shape = shape;
	}

	/**
	 * toString returns only the name, so a shop shows by its name in lists and logs, and gives
	 * null when nm is unset.
	 */
	@Override
	public String toString() {
		return this.nm;
	}
}
