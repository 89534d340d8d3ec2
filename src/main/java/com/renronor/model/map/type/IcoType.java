package com.renronor.model.map.type;

/**
 * Icon type of a shop (Shop.ico); SR marks stairs and escalators, the places where routes change
 * floor.
 */
public enum IcoType {
    SR(1, "sr"),// 楼梯/扶梯
    ;

    private final int value;
    /**
     * getName returns this lower-case text, not the constant name that Enum.name() gives ("SR").
     */
    private final String name;

    private IcoType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Returns null for an unknown value.
     */
    public static final IcoType get(int value) {
        for (int j = 0; j < values().length; j++) {
            if (values()[j].value == value) {
                return values()[j];
            }
        }
        // Unknown values are not an error, so callers must check for null.
        return null;
    }

    public final int getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }
}
