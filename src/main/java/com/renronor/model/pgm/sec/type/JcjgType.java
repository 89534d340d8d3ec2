/*
 * Encodes check outcomes as numbers 1 to 4 plus 9 for other; each constant also carries a Chinese
 * label that toString returns.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 检查结果
 */
public enum JcjgType {

	ZC(1, "正常"),
	GZ(2, "故障"),
	HJ(3, "确认火警"),
	WB(4, "误报火警"),
	QT(9, "其他");

    private final int value;
    private final String label;

    private JcjgType(int value, String label) {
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
     * Compares each constant's value with the argument; get(3) yields HJ, while get(5) through
     * get(8) yield null because those codes are unused.
     */
    public final static JcjgType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
