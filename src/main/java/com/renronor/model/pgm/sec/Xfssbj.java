/*
 * Carries one component record of a fire-protection facility, linked to its facility through ssId.
 * It is marked for both Java serialization and MessagePack. Under MessagePackMessage, the Index
 * numbers, not declaration order, fix each field's slot in the packed message. Reordering
 * declarations is therefore harmless, but renumbering or reusing an index breaks data packed
 * earlier.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**
 * 消防设施报警
 * 
 *
 */
@MessagePackMessage
@TypeMarker
public class Xfssbj implements Serializable {
	private static final long serialVersionUID = 4362704185645649487L;

	/**
	 * Indexes run 0 to 11 without gaps; a new field should take the next free number.
	 */
	@Index(0)
	/** 主键 */
	private int id;

	@Index(1)
	/** 所属设施id */
	private int ssId;
	
	@Index(2)
	/** 部件名称 */
	private String bjmc;

	@Index(3)
	/** 部件型号 */
	private String bjxh;

	@Index(4)
	/** 部件区号 */
	private int bjqh;

	@Index(5)
	/** 部件回路号 */
	private int bjhlh;

	@Index(6)
	/** 部件位号 */
	private int bjwh;

	@Index(7)
	/** 安装位置 */
	private String azwz;

	/**
	 * Component status is a bare int code.
	 */
	@Index(8)
	/** 部件状态 */
	private int bjzt;

	@Index(9)
	/** 状态描述 */
	private String ztms;

	/**
	 * Time as a raw long with no stated unit.
	 */
	@Index(10)
	/** 状态变更时间 */
	private long ztbhsj;
	
	/**
	 * When unset, this int packs as 0 like the other int slots.
	 */
	@Index(11)
	private int bjType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSsId() {
		return ssId;
	}

	public void setSsId(int ssId) {
		this.ssId = ssId;
	}

	public String getBjmc() {
		return bjmc;
	}

	public void setBjmc(String bjmc) {
		this.bjmc = bjmc;
	}

	public String getBjxh() {
		return bjxh;
	}

	public void setBjxh(String bjxh) {
		this.bjxh = bjxh;
	}

	public int getBjqh() {
		return bjqh;
	}

	public void setBjqh(int bjqh) {
		this.bjqh = bjqh;
	}

	public int getBjhlh() {
		return bjhlh;
	}

	public void setBjhlh(int bjhlh) {
		this.bjhlh = bjhlh;
	}

	public int getBjwh() {
		return bjwh;
	}

	public void setBjwh(int bjwh) {
		this.bjwh = bjwh;
	}

	public String getAzwz() {
		return azwz;
	}

	public void setAzwz(String azwz) {
		this.azwz = azwz;
	}

	public int getBjzt() {
		return bjzt;
	}

	public void setBjzt(int bjzt) {
		this.bjzt = bjzt;
	}

	public String getZtms() {
		return ztms;
	}

	public void setZtms(String ztms) {
		this.ztms = ztms;
	}

	public long getZtbhsj() {
		return ztbhsj;
	}

	public void setZtbhsj(long ztbhsj) {
		this.ztbhsj = ztbhsj;
	}

	public int getBjType() {
		return bjType;
	}

	public void setBjType(int bjType) {
		this.bjType = bjType;
	}
	
}
