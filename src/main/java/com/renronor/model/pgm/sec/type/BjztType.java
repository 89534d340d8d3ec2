/*
 * Pairs each alarm status with a sparse numeric code (1, 10, 20, 99) and a Chinese label, which
 * doubles as the toString output.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 报警状态
 */
public enum BjztType {

	ZC(1, "正常"),
	BJ(10, "报警"),
	GZ(20, "故障"),
	QT(99, "其他");

    private final int value;
    private final String label;

    private BjztType(int value, String label) {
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
     * get(20) returns GZ, but any code between the listed ones, such as 2 or 15, returns null, so
     * callers must check the result before use.
     */
    public final static BjztType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
