/*
 * Maps the stored codes 11, 12 and 21 to constants with display names, and get converts a code
 * back into its constant.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 消防站类型
 */
public enum XfzdjType {
	BZXPTXFZ(11, "标准型普通消防站"),
	BZXXXXFZ(12, "标准型小型消防站"),
	TQXFZ(21, "特勤消防站");
	
	private final int value;
	private final String name;
	
	private XfzdjType(int value, String name) {
		this.value = value;
		this.name = name;
	}
	
	public final int getValue() {
		return value;
	}
	
	public final String getName() {
		return name;
	}
	
	@Override
	public final String toString() {
		return name;
	}
	
	/**
	 * Returns null for any other code, such as 13 or 0, so callers must check the result.
	 */
	public final static XfzdjType get(int value) {
		for (int i = 0, len = values().length; i < len; i++) {
			if (values()[i].value == value)
				return values()[i];
		}
		return null;
	}
}
