/*
 * Encodes check categories as 1, 2, 3 and 9, with the Chinese label used for both getName and
 * toString.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 检查类别
 */
public enum JclbType {

	JC(1, "巡查"),
	DXJC(2, "单项检查"),
	LDJC(3, "联动检查"),
	QT(9, "其他");

    private final int value;
    private final String label;

    private JclbType(int value, String label) {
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
     * Returns the first constant whose value matches, or null; get(2) gives DXJC, and get(4) gives
     * null.
     */
    public final static JclbType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
