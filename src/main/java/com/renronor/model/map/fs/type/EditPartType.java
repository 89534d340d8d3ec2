/*
 * Lists the edit part types, each with an int code and a display label; EditPart stores the code
 * and resolves it through get(int).
 */
package com.renronor.model.map.fs.type;

public enum EditPartType {

    PRODUCT(10, "Product"),
    PATH(20, "Path"),
    AD(30, "Advertisement");

    private final int    value;
    private final String label;

    private EditPartType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public final int getValue() {
        return this.value;
    }

    public final String getName() {
        return this.label;
    }

    /**
     * Linear search over the constants; returns null when no code matches.
     */
    public static final EditPartType get(int value) {
        for(int i = 0; i < EditPartType.values().length; i++) {
            if(EditPartType.values()[i].value == value) {
                return EditPartType.values()[i];
            }
        }

        return null;
    }

    /**
     * The label match is exact and case-sensitive; a null label matches nothing and returns null.
     */
    public static final EditPartType get(String label) {
        for(int i = 0; i < EditPartType.values().length; i++) {
            if(EditPartType.values()[i].label.equals(label)) {
                return EditPartType.values()[i];
            }
        }

        return null;
    }

}
