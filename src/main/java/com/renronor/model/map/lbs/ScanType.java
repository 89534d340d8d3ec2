/*
 * Lists scan types, each with an int code and a label; ScanInfo.type holds the code, and the two
 * get methods turn a code or an exact label back into a constant, or null.
 */
package com.renronor.model.map.lbs;

public enum ScanType {

    BLE(10, "BLE"),
    WIFI(20, "WiFi"),
    IBEACON(30, "iBeacon");

    private final int    value;
    private final String label;

    private ScanType(int value, String label) {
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
     * Example: get(20) returns WIFI, and get(25) returns null.
     */
    public static final ScanType get(int value) {
        for(int i = 0; i < ScanType.values().length; i++) {
            if(ScanType.values()[i].value == value) {
                return ScanType.values()[i];
            }
        }

        return null;
    }

    /**
     * The label compare is case-sensitive, so "wifi" finds nothing.
     */
    public static final ScanType get(String label) {
        for(int i = 0; i < ScanType.values().length; i++) {
            if(ScanType.values()[i].label.equals(label)) {
                return ScanType.values()[i];
            }
        }

        return null;
    }

}
