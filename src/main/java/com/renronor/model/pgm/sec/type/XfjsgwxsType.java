/*
 * Maps the stored codes 1, 2 and 9 to constants with display names, and get converts a code back
 * into its constant.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 供水管网类型
 */
public enum XfjsgwxsType {
	HZ(1, "环状"),
	ZZ(2, "枝状"),
	QT(9, "其他");
	
	private final int value;
	private final String name;
	
	private XfjsgwxsType(int value, String name) {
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
	 * Returns null for any other code, such as 3 or 0.
	 */
	public final static XfjsgwxsType get(int value) {
		for (int i = 0, len = values().length; i < len; i++) {
			if (values()[i].value == value)
				return values()[i];
		}
		return null;
	}
}
