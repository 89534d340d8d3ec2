/*
 * Maps task-progress codes 1, 2, 3 and 9 to not started, not finished, finished on time and
 * finished late, each with a Chinese label.
 */
package com.renronor.model.pgm.sec.type;

public enum TaskStateType{
	
	NOT_START(1, "未开始"),
	NOT_END(2, "未完成"),
	ON_TIME(3, "及时完成"),
	OVER_TIME(9, "超时完成");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	TaskStateType(int value,String name){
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
	public final static TaskStateType get(int value) {
		// Codes 0 and 4 to 8 return null. get(9) returns OVER_TIME even though it is declared
		// fourth, because matching uses the code, not the position.
		for (int i = 0; i < TaskStateType.values().length; i++) {
			if (TaskStateType.values()[i].value == value)
				return TaskStateType.values()[i];
		}
		return null;
	}
}
