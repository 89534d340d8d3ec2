/*
 * Enumerates six grades numbered 1 to 6 in order, each carrying a Chinese label returned by both
 * getName and toString.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 火灾危险性
 */
public enum HzwxxType {

	J(1, "甲级"),
	Y(2, "乙级"),
	B(3, "丙级"),
	D(4, "丁级"),
	W(5, "戊级"),
	M(6, "民用");

    private final int value;
    private final String label;

    private HzwxxType(int value, String label) {
        this.value = value;
        this.label = label;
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

    /**
     * Linear lookup by code in which only 1 to 6 match, so get(0) or get(7) returns null.
     */
    public final static HzwxxType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
