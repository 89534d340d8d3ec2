/*
 * Exposes a shared SimpleDateFormat, built once in a static initializer when the class loads.
 */
package com.renronor.model.pgm.sec.constant;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public final class DateFormats implements Serializable {

	private static final long serialVersionUID = 3113227909983655539L;

    private static int timestampLength = 14;

    private static int yearLength = 4;

    public final static SimpleDateFormat dateTimeFormat;

    static {
        new SimpleDateFormat("yyyyMMddHHmmss");
        // Pattern renders a four-digit year, then month and day joined by dashes, a space, and
        // 24-hour time joined by colons.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

}
