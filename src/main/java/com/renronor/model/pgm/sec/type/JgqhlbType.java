/*
 * Lists administrative-division kinds with two-digit codes, where constants sharing a tens digit
 * sit at the same tier of the label list, plus 1 for the nation and 99 for other.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 建筑省行政区划类别
 */
public enum JgqhlbType {

	GJ(1, "国家"),
	SJ(11, "省"),
	ZXS(12, "直辖市"),
	ZZQ(13, "自治区"),
	S(21, "市"),
	DQ(22, "地区"),
	ZZZ(23, "自治州"),
	M(24, "盟"),
	ZXSSQ(25, "直辖市属区"),
	XJ(31, "县"),
	XJS(32, "县级市"),
	Q(33, "旗"),
	SXQ(34, "市辖区"),
	KFQ(41, "开发区"),
	X(51, "乡"),
	Z(52, "镇"),
	JDBSC(53, "街道办事处"),
	QT(99, "其他");

    private final int value;
    private final String label;

    private JgqhlbType(int value, String label) {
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
     * Linear lookup over the sparse codes; get(33) gives Q, while a gap value such as 14 or 26
     * returns null.
     */
    public final static JgqhlbType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
