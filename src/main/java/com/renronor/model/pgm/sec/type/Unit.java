/*
 * Lists units of measure, each with a code, a short symbol and a Chinese description, and finds
 * the unit declared for a bean field through annotations. getUnitString requires TypeMarker on the
 * class and UnitField on the field, then appends that unit's description in parentheses. Each
 * constant is a single shared instance and setDescription can change its description, so such a
 * change shows up in every later getUnitString result.
 */
package com.renronor.model.pgm.sec.type;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;

import java.lang.reflect.Field;

public enum Unit {
	METERSQ(0,"m2","平方米"), METER(1,"m","米"), MMETER(2,"mm","毫米"), 
	METERCUBIC(3,"m3","立方米"), LITERPS(4,"L/s","升每秒"), METERCUBICPS(5,"m3/s","立方米每秒"), 
	WATT(6,"W","瓦"), WANYUAN(7,"万元","万元"), CENTI(8,"度","摄氏度"), 
	PERCENT(9,"%","%"), DENSITY(10,"kg/m3","千克每立方米"), KILOMETER(11,"km","千米"), 
	MINUTE(12,"min","分钟"), PRESSURE(13,"Pa","帕"), TAI(14,"台","台"), TAO(15,"套","套"), 
	YUAN(16,"元","元"), REN(17,"人","人"), HU(18,"户","户"), LIANG(19,"辆","辆"), 
	KILOGRAM(20,"kg","千克"),TIAO(21,"条","条"),LITER(22,"L","升"),KMSQ(23,"km2","平方公里");

	/**
	 * Unlike the other type enums in this package, name holds a symbol such as m2, and there is no
	 * toString override, so printing a Unit gives its identifier such as METERSQ.
	 */
	private int value;
	private String name;
	private String description;

	private Unit(int value,String name,String description) {
		this.value = value;
		this.name = name;
		this.description = description;
	}

	public final String getName() {
		return this.name;
	}

	public final int getValue() {
		return this.value;
	}
	
	/**
	 * Codes run 0 to 23 in declaration order, so get(v) equals values()[v] in that range and
	 * returns null outside it.
	 */
	public static Unit get(int value) {
		for (int i = 0; i < Unit.values().length; i++) {
			if (Unit.values()[i].getValue() == value)
				return Unit.values()[i];
		}
		return null;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * 根据类型和属性名获取对应的单位
	 * @param clazz
	 * @param fieldName
	 * @return
	 */
	public static String getUnitString(Class<?> clazz, String fieldName) {
		// Returns an empty string, never null, when the class lacks TypeMarker, the field lacks
		// UnitField, or the field is missing.
		String str = "";// 用来组装最后生成的字符串
		//判断是否有类注解
		if (!clazz.isAnnotationPresent(TypeMarker.class)) {
			return str;
		}
		Field f;
		try {
			// getDeclaredField sees only fields declared on clazz itself, so a field inherited
			// from a superclass throws NoSuchFieldException and ends in the empty result.
			f = clazz.getDeclaredField(fieldName);
			f.setAccessible(true);
			// 如果含有字段注解，则将注解中的单位字符串添加到字符串末尾
			if (f.isAnnotationPresent(UnitField.class)) {
				Unit unit = f.getAnnotation(UnitField.class).unit();
				if (unit != null) {
					// For example, a field annotated with unit PERCENT yields "(%)".
					str += "(" + unit.getDescription() + ")";
				}
			}
		} catch (NoSuchFieldException e) {
			// The exception can only come from getDeclaredField, before anything is appended, so
			// execution falls through and returns str still empty.
			e.printStackTrace();
		}	
		return str;
	}
}
