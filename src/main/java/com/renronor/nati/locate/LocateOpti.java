/*
 * Optimisation levels, each with a numeric code and a display label that toString also returns;
 * get maps a code to its constant by linear scan, so 20 gives LEVEL1, and returns null for an
 * unknown code.
 */
package com.renronor.nati.locate;

public enum LocateOpti {
	LEVEL0(10, "\u65e0\u5b9a\u4f4d\u4f18\u5316"),
	LEVEL1(20, "\u5b9a\u4f4d\u4f18\u5316Level#1");

	private final int value;
	private final String label;

	private LocateOpti(int value, String name) {
		this.value = value;
		this.label = name;
	}

	public final int getValue() {
		return this.value;
	}

	public final String getName() {
		return this.label;
	}

	@Override
	public final String toString() {
		return this.label;
	}

	public static final LocateOpti get(int value) {
		for (int i = 0; i < LocateOpti.values().length; i++) {
			if (LocateOpti.values()[i].value == value) return LocateOpti.values()[i];
		}
		return null;
	}
}
