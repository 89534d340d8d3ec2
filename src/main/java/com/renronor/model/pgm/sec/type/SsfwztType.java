/*
 * Maps service status codes 0, 1, 2 and 9 to stopped, trial-run, valid and other, each with a
 * Chinese label.
 */
package com.renronor.model.pgm.sec.type;

public enum SsfwztType{
	TY(0, "停用"),
	SYX(1, "试运行"),
	YX(2, "有效"),
	QT(9, "其他");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	SsfwztType(int value,String name){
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
	public final static SsfwztType get(int value) {
		// Codes 3 to 8 are unassigned, so get(5) returns null while get(9) returns QT.
		for (int i = 0; i < SsfwztType.values().length; i++) {
			if (SsfwztType.values()[i].value == value)
				return SsfwztType.values()[i];
		}
		return null;
	}

}
