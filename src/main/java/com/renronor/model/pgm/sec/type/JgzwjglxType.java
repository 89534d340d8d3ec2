/*
 * Enumerates building structure types with codes 1 to 5 and 9 for other, each carrying a Chinese
 * label that getName and toString return.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 建筑支撑结构类型
 */
public enum JgzwjglxType {

	ZM(1, "砖木结构"),
	HH(2, "混合结构"),
	GJHNT(3, "钢筋混凝土结构"),
	G(4, "钢结构"),
	QG(5, "轻钢结构"),
	QT(9, "其他结构");

    private final int value;
    private final String label;

    private JgzwjglxType(int value, String label) {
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
     * Walks the constants in order and returns the one whose value matches; get(4) gives G, while
     * get(6), get(7) and get(8) give null.
     */
    public final static JgzwjglxType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
