/*
 * Enumerates kinds of venue, each with a single-bit flag value, a lower-case name that toString
 * returns, and the flag of a parent kind. get maps a flag back to its constant.
 */
package com.renronor.model.map.type;

public enum MallType {
    /**
     * parent holds another constant's flag: MALL's 1 << 17 is 131072, which get turns into LIFE; a
     * parent of 0 marks a top-level kind, and get(0) returns null.
     */
    MALL(1 << 0, "mall", 1 << 17),// 普通商场
    AIRPORT(1 << 1, "airport", 1 << 16),// 机场
    STATION(1 << 2, "station", 1 << 16),// 火车/长途汽车站
    HOSPITAL(1 << 3, "hospital", 1 << 17),// 医院
    MUSEUM(1 << 4, "museum", 1 << 10),// 博物馆
    FURNITURE(1 << 5, "furniture", 1 << 17), // 家居城
    UNIVERSITY(1 << 6, "university", 1 << 10),// 大学
    LIBRARY(1 << 7, "library", 1 << 10),// 图书馆
    SUBWAY(1 << 8, "subway", 1 << 16),// 地铁
    SECURE(1 << 9, "secure", 1 << 16), // 公安
    OFFICE(1 << 10, "office", 0x0),
    HOTEL(1 << 11, "hotel", 0x0),
    FINANCE(1 << 12, "finance", 1 << 17),
    PARKING(1 << 13, "parking", 1 << 17),
    FOOD(1 << 14, "food", 0x0),
    AMUSEMENT(1 << 15, "amusement", 0x0),
    TRAFFIC(1 << 16, "traffic", 0x0),
    LIFE(1 << 17, "life", 0x0),

    ;

    private final int value;
    private final String name;
    private final int parent;

    private MallType(int typeFlag, String name, int parent) {
        this.value = typeFlag;
        this.name = name;
        this.parent = parent;
    }

    /**
     * Scans for an exact match, so a combined mask such as 3 (MALL | AIRPORT) or any unused bit
     * returns null rather than a constant.
     */
    public static final MallType get(int value) {
        for (int j = 0; j < values().length; j++) {
            if (values()[j].value == value) {
                return values()[j];
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * @return the value
     */
    public final int getValue() {
        return value;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the parent
     */
    public final int getParent() {
        return parent;
    }
}
