/*
 * Maps three alarm-method codes (1, 2 and 9) to Chinese labels; getName and toString both return
 * that label, while getValue returns the code.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 报警方式
 */
public enum BjfsType {

	JC(1, "自动"),
	DXJC(2, "人工"),
	QT(9, "其他");

    private final int value;
    private final String label;

    private BjfsType(int value, String label) {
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
     * Linear search by numeric value that returns null on a miss; get(9) yields QT, whereas get(3)
     * yields null because codes 3 to 8 are unassigned.
     */
    public final static BjfsType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
