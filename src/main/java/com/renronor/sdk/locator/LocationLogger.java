/*
 * Logs an IDSLocation as its position to two decimals, its floor and its formatted timestamp; a
 * null location logs nothing. For example, an x of 3.14159 prints as 3.14.
 */
package com.renronor.sdk.locator;

import com.renronor.sdk.model.IDSLocation;
import com.renronor.util.android.LogHelper;

import java.text.SimpleDateFormat;

public final class LocationLogger {
    /**
     * One static formatter, with millisecond precision, is shared by every call.
     */
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static void logLocation(IDSLocation loc) {
        if (loc != null) {
            String logInfo = String.format("Pos(%.2f, %.2f) Floor:%d Time:%s",
                loc.getX(), loc.getY(), loc.getFloorId(), timeFormat.format(loc.getTimeStamp()));
            LogHelper.i("IDSLocation", logInfo);
        }
    }

}
