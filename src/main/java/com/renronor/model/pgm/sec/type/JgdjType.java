/*
 * Grades units from 0 to 3, where 0 means not a key unit and 1 to 3 are the three key-unit levels;
 * the label serves as the display text.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 建筑物等级
 */
public enum JgdjType {

    FZDDW(0, "非消防安全重点单位"),
    YJDW(1, "一级消防安全重点单位"),
    EJDW(2, "二级消防安全重点单位"),
    SJDW(3, "三级消防安全重点单位");

    private final int value;
    private final String label;

    private JgdjType(int value, String label) {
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
     * Because 0 is a valid code, an uninitialized int passed here maps to FZDDW rather than null;
     * only values outside 0 to 3 return null.
     */
    public final static JgdjType get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getValue() == value) {
                return values()[i];
            }
        }
        return null;
    }

}
