/*
 * Maps integer codes to categories of building fire-protection systems, each with a Chinese label.
 * Lookup by code goes through get, and random picks a constant by declaration position without
 * looking at the codes.
 */
package com.renronor.model.pgm.sec.type;

public enum JzxfssxtType{
	TY(0 ,"通用"),
	HZTCBJXT(1 ,"火灾探测报警系统"),
	XFLDKZQ(10 ,"消防联动控制器"),
	SNXHS(11 ,"室内消火栓系统"),
	/**
	 * Codes do not follow declaration order (200 sits between 11 and 12). Only random depends on
	 * that order; get matches by value.
	 */
	SWXHS(200 ,"室外消火栓系统"),
	ZDPSMHXT(12 ,"自动喷水灭火系统"),
	QTMHXT(13 ,"气体灭火系统"),
	PMMHXT(16 ,"泡沫灭火系统"),
	GFMHXT(17 ,"干粉灭火系统"),
	FPYXT(18 ,"防排烟系统"),
	FHMJJLXT(19 ,"防火门卷帘系统"),
	XFDT(20 ,"消防电梯"),
	XFYJGB(21 ,"消防应急广播"),
	XFYJZMHSSZSXT(22 ,"应急疏散指示系统"),
	XFDY(23 ,"消防电源"),
	XFDH(24 ,"消防电话"),
	CSSBXT(201 ,"传输设备系统"),
	DQHZBJXT(202 ,"电气火灾报警系统"),
	YHXXCSZZ(255 ,"用户信息传输装置");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	JzxfssxtType(int value,String name){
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
	public final static JzxfssxtType get(int value) {
		for (int i = 0; i < JzxfssxtType.values().length; i++) {
			if (JzxfssxtType.values()[i].value == value)
				return JzxfssxtType.values()[i];
		}
		return null;
	}
	
	/**
	 * 随机产生枚举
	 * @return
	 */
	public static JzxfssxtType random() {
		// Math.random() lies in [0,1), so the index runs from 0 to 18 across the 19 constants,
		// each equally likely. For example, 0.5 × 19 = 9.5 truncates to 9, which is FPYXT.
		int r = (int) (JzxfssxtType.values().length * Math.random());
		return JzxfssxtType.values()[r];
	}
}
