/*
 * Enumerates the two beacon trigger modes for ad placements as int codes with display labels,
 * resolvable from a code through get.
 */
package com.renronor.model.biz.ad.type;

public enum AdPlaceBeaconType {
	APPROACH(1, "靠近触发"),
	SHAKE(2 , "摇一摇");
	
	private final int value;
	private final String name;

	AdPlaceBeaconType(int v, String n) {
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
	 * Returns the constant whose code equals v, or null for any code other than 1 or 2, such as 0.
	 */
	public static final AdPlaceBeaconType get(int v) {
		for (int i = 0; i < AdPlaceBeaconType.values().length; i++) {
			if (AdPlaceBeaconType.values()[i].value == v) {
				return AdPlaceBeaconType.values()[i];
			}
		}
		return null;
	}
}
