/*
 * Enum of relative beacon distances, each paired with a numeric code and a lowercase label, with a
 * lookup from code to constant.
 */
package com.renronor.sdk.model;

/**
 * 宿主Beacon距离枚举信息(relative distance)
 */
public enum IDSProximity {

    /**
     * 距离未知
     */
    UNKNOWN(0, "unknown"),
    /**
     * 距离非常近
     */
    IMMEDIATE(1, "immediate"),
    /**
     * 距离近
     */
    NEAR(2, "near"),
    /**
     * 距离远
     */
    FAR(3, "far");

    private final int value;
    private final String name;

    IDSProximity(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public final int getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }

    /**
     * Linear search over the constants by code; for example, get(2) returns NEAR. A code with no
     * match, such as 7, yields null rather than UNKNOWN.
     */
    public static final IDSProximity get(int value) {
        IDSProximity proximity = null;
        for (int i = 0; i < IDSProximity.values().length; i++) {
            if (IDSProximity.values()[i].getValue() == value) {
                proximity = IDSProximity.values()[i];
                break;
            }
        }
        return proximity;
    }
}
