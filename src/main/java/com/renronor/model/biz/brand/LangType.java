/*
 * Maps the two preferred-language codes, 0 Chinese and 1 English, to constants with English
 * labels; get returns null for any other code.
 */
package com.renronor.model.biz.brand;

public enum LangType {
	CH(0, "Chinese"), EN(1, "English");

	private final int value;
	private final String name;

	LangType(int v, String n) {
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

	public static final LangType get(int v) {
		for (int i = 0; i < LangType.values().length; i++) {
			if (LangType.values()[i].value == v) {
				return LangType.values()[i];
			}
		}
		return null;
	}
}
