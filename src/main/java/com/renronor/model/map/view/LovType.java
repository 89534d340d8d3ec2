/*
 * Four levels, each with a fixed index from 0 to 3 and a lowercase label that toString returns;
 * LovRule uses the index as a list position.
 */
package com.renronor.model.map.view;

public enum LovType {
    MAX(0, "max"),
    ICON(1, "icon"),
    LABEL(2, "label"),
    MIN(3, "min");

    private final int value;
    private final String name;
    
    @Override
    public final String toString(){
    	return name;
    }

    private LovType(final int vl, final String nm) {
        this.value = vl;
        this.name = nm;
    }

    public final int getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }
    
    /**
     * Searches linearly by index and returns null for any value outside 0 to 3, for example
     * get(4).
     */
    public static LovType get(int i) {
        for (int j = 0; j < LovType.values().length; j++) {
            if (LovType.values()[j].value == i) {
                return LovType.values()[j];
            }
        }
        return null;
    }
}
