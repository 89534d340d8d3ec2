/*
 * Maps integer codes 1 to 9 and 99 to building categories, each with a Chinese display label.
 * Callers turn a stored code back into a constant with get, read the code with getValue, and show
 * the label through getName or toString, while the inherited name() still gives the constant
 * identifier such as CGC.
 */
package com.renronor.model.pgm.sec.type;

public enum JgzwlbType{
	CGC                      (  1 , "超高层建筑"),
	YLGC                     (  2 , "一类高层建筑"),
	ELGC                     (  3 , "二类高层建筑"),
	GCCF                     (  4 , "高层厂房"),
	GCKF                     (  5 , "高层库房"),
	DCMY                     (  6 , "低层民用建筑"),
	DCCF                     (  7 , "低层厂房"),
	DCKF                     (  8 , "低层库房"),
	DX                       (  9 , "地下建筑"),
	QT                       ( 99 , "其他建筑");

	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	JgzwlbType(int value,String name){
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
	public final static JgzwlbType get(int value) {
		// The scan runs in declaration order and compares exact codes, so get(9) returns DX and an
		// unlisted code such as 10 returns null.
		for (int i = 0; i < JgzwlbType.values().length; i++) {
			if (JgzwlbType.values()[i].value == value)
				return JgzwlbType.values()[i];
		}
		return null;
	}
}
