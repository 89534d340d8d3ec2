/*
 * Mode identifiers, each with a numeric code and a label that toString returns; the caches report
 * RSSI_AVG, RSSI_INSHOP or RSSI_CONVERGENCE codes through getMode.
 */
package com.renronor.nati.locate.cache;

public enum RssiMode {

    RSSI(10,"RSSI"),
    RSSI_AVG(101,"RSSI_AVG"), //最近两次平均RSSI
    RSSI_INSHOP(102,"RSSI_INSHOP"),//进店人群控制RSSI
    RSSI_CONVERGENCE(103,"RSSI_CONVERGENCE"),//停留人群控制RSSI
    TRACK(20,"TRACK"),
    TRACK_AVG(201,"TRACK_AVG"),
    TRACK_PEDOMETER(202,"TRACK_PEDOMETER"),
    ;

    private final int code;
    private final String label;
    private RssiMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

    public final int getCode() {
        return this.code;
    }
}
