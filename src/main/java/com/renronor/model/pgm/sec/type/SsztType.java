/*
 * Maps status codes 1, 10, 20 and 99 to normal, alarm, fault and other states, each with a Chinese
 * label.
 */
package com.renronor.model.pgm.sec.type;

public enum SsztType{
	ZC( 1, "正常"),
	BJ(10, "报警"),
	GZ(20, "故障"),
	QT(99, "其他");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	SsztType(int value,String name){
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
	public final static SsztType get(int value) {
		// No constant has code 0, so a bean int left at its default resolves to null rather than
		// to ZC.
		for (int i = 0; i < SsztType.values().length; i++) {
			if (SsztType.values()[i].value == value)
				return SsztType.values()[i];
		}
		return null;
	}

}
