/*
 * Maps stored integer codes to a fixed, flat set of category constants, each with a display name.
 * The codes are grouped by their leading digit, and get is the only way back from a code to its
 * constant.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 消防法规
 */
public enum XffgType {
	FL(11, "法律"),
	XZFG(21, "行政法规"),
	DFXFG(22, "地方性法规"),
	BMXZGZ(31, "部门行政规章"),
	DFXZGZ(32, "地方行政规章"),
	GJBZ(41, "国家标准"),
	HYBZ(42, "行业标准"),
	DFBZ(43, "地方标准"),
	GWYGFXWJ(51, "国务院规范性文件"),
	SSQZFGFXWJ(52, "省(市、区)政府规范性文件"),
	SDZMZFXSGFXWJ(53, "市(地、州、盟)政府(行署)规范性文件"),
	XSQQZFGFXWJ(54, "县(市、区、旗)政府规范性文件"),
	GWYSSBMGFXWJ(61, "国务院所属部门规范性文件"),
	SJZFSSBMGFXWJ(62, "省级政府所属部门规范性文件"),
	SJZFXSSSBMGFXWJ(63, "市级政府(行署)所属部门规范性文件"),
	XJZFSSBMGFXWJ(64, "县级政府所属部门规范性文件"),
	QT(99, "其他");
	
	private final int value;
	private final String name;
	
	private XffgType(int value, String name) {
		this.value = value;
		this.name = name;
	}
	
	public final int getValue() {
		return value;
	}
	
	public final String getName() {
		return name;
	}
	
	/**
	 * Gives the display name, while name() still returns the identifier.
	 */
	@Override
	public final String toString() {
		return name;
	}
	
	/**
	 * Linear scan in declaration order. An unknown code such as 0 returns null instead of
	 * throwing.
	 */
	public final static XffgType get(int value) {
		for (int i = 0, len = values().length; i < len; i++) {
			if (values()[i].value == value)
				return values()[i];
		}
		return null;
	}
}
