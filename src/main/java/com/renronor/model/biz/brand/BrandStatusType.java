/*
 * Enumerates brand review states, mapping int codes to display labels.
 */
package com.renronor.model.biz.brand;

public enum BrandStatusType {
	/**
	 * Declaration order differs from code order: ACCEPT is code 2 but declared second, and
	 * IN_PROCESS is code 1 but declared third. So ordinal() is not the code; use getValue or get.
	 */
	ACTIVE(0, "已激活"), 
	ACCEPT(2, "待完善"),
	IN_PROCESS(1, "审核中"), 
	REJECTED(3, "不通过"),
	INACTIVE(5, "未激活");

	private final int value;
	private final String name;

	BrandStatusType(int v, String n) {
		this.value = v;
		this.name = n;
	}

	public final int getValue() {
		return this.value;
	}

	public final String getName() {
		return this.name;
	}

	public final String toString() {
		return this.name;
	}

	/**
	 * Code 4, and any value outside 0 to 3 and 5, returns null.
	 */
	public static final BrandStatusType get(int v) {
		for (int i = 0; i < BrandStatusType.values().length; i++) {
			if (BrandStatusType.values()[i].value == v) {
				return BrandStatusType.values()[i];
			}
		}
		return null;
	}
}
