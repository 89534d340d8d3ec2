/*
 * Lists four icon styles, each with a fixed int code from 1 to 4 that getCode returns.
 */
package com.renronor.model.map.outd.style;

public enum IconStyle {
    PICON(1), POSE(2), PICONONFIRE(3), POSEONFIRE(4);

    private final int code;

    private IconStyle(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
