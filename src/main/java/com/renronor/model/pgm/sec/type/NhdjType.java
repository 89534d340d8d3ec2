/*
 * Maps codes 1 to 4 to four levels, each with a Chinese ordinal label.
 */
package com.renronor.model.pgm.sec.type;

public enum NhdjType{
	YIJ(1, "一级"),
	ERJ(2, "二级"),
	SANJ(3, "三级"),
	SIJ(4, "四级");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	NhdjType(int value,String name){
		this.value = value;
		this.name  = name;
	}
	
	/**
	 * 返回：javabean中的类型值
	 * @return
	 */
	public final int getValue() {
		return value;
	}
	
	/**
	 * 返回：javabean中的类型名称
	 * @return
	 */
	public final String getName() {
		return name;
	}

	
	/**
	 * 根据：javabean中的类型值返回枚举，找不到时返回 null
	 * @return
	 */
	public final static NhdjType get(int value) {
		// Each code is its declaration position plus one, so get(3) returns SANJ, while 0 or 5
		// returns null.
		for (int i = 0; i < NhdjType.values().length; i++) {
			if (NhdjType.values()[i].value == value)
				return NhdjType.values()[i];
		}
		return null;
	}
}
