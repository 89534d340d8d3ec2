package com.renronor.model.map.type;

/**
 * Shape type of a shop (Shop.t): STR is a shop drawn by its outline, PICON a shop shown as an
 * icon at its POI, without outline.
 */
public enum ShapeType {
    STR(1, "str"),// 轮廓商铺
    PICON(2, "picon"),// 图标商铺
    ;

    private final int value;
    /**
     * getName gives this lower-case text, e.g. "picon", not Enum.name()'s "PICON".
     */
    private final String name;

    private ShapeType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Returns null for an unknown value.
     */
    public static final ShapeType get(int value) {
        for (int j = 0; j < values().length; j++) {
            if (values()[j].value == value) {
                return values()[j];
            }
        }
        // Returns null, not an exception, so 0 from an unset Shop.t also gives null.
        return null;
    }

    public final int getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }
}
