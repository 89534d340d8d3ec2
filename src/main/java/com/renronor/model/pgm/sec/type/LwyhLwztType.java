/*
 * Two-state enum for network connection status: code 0 is WLW and code 1 is LW, each with a
 * Chinese label.
 */
package com.renronor.model.pgm.sec.type;

public enum LwyhLwztType{
	WLW(0, "未联网"),
	LW (1, "联网");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	LwyhLwztType(int value,String name){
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
	public final static LwyhLwztType get(int value) {
		// Any code other than 0 or 1 returns null, so a caller must check the result before
		// calling getValue or getName on it.
		for (int i = 0; i < LwyhLwztType.values().length; i++) {
			if (LwyhLwztType.values()[i].value == value)
				return LwyhLwztType.values()[i];
		}
		return null;
	}
}
