/*
 * Maps user-role codes 10 to 80, in steps of ten, to roles for monitoring-center staff, on-site
 * fire staff, unit staff and administrators, each with a Chinese label.
 */
package com.renronor.model.pgm.sec.type;

public enum SecUserType{

	SEC_MONITOR_CENTER_MANAGER   (10, "监控中心主管"  ),
	SEC_MONITOR_CENTER_OPERTOR   (20, "监控中心操作员"),
	SEC_FIRE_MANAGER             (30, "现场消防主管"  ),
	SEC_FIREMAN                  (40, "消防员"      ),
	SEC_UNIT_MANAGER             (50, "单位消控中心主管"),
	SEC_UNIT_OPERATOR            (60, "单位消控操作员"),
	SEC_UNIT_USER                (70, "单位其他用户"),
	SEC_ADMINISTRATOR            (80, "管理员");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	SecUserType(int value,String name){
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
	public final static SecUserType get(int value) {
		// Only the listed multiples of ten match. get(10) returns SEC_MONITOR_CENTER_MANAGER, and
		// a code between them such as 15 returns null.
		for (int i = 0; i < SecUserType.values().length; i++) {
			if (SecUserType.values()[i].value == value)
				return SecUserType.values()[i];
		}
		return null;
	}

}
