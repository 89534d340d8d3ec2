/*
 * Maps contiguous codes 0 to 12 to the quantity an analog reading expresses, such as an event
 * count, height, temperature, pressure, voltage or flow, each with a Chinese label.
 */
package com.renronor.model.pgm.sec.type;

public enum JzxfssbjmnlType{
	WY (0 , "未用"),
	SJJS(1 ,"事件计数"),
	GD(2 ,"高度"),
	WD(3 ,"温度"),
	YLZP(4 ,"压力兆帕"),
	YLQP(5 ,"压力千帕"),
	QTND(6 ,"气体浓度"),
	SJ(7 ,"时间"),
	DY(8 ,"电压"),
	DL(9 ,"电流"),
	LL(10 ," 流量"),
	FL(11 ," 风量"),
	FS(12 ," 风速");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	JzxfssbjmnlType(int value,String name){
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
	public final static JzxfssbjmnlType get(int value) {
		// Each code equals its declaration position, so get(v) returns the same constant as
		// values()[v] for v from 0 to 12, and null outside that range.
		for (int i = 0; i < JzxfssbjmnlType.values().length; i++) {
			if (JzxfssbjmnlType.values()[i].value == value)
				return JzxfssbjmnlType.values()[i];
		}
		return null;
	}
}
