/*
 * Formats millisecond timestamps for log output through shared SimpleDateFormat patterns.
 */
package com.renronor.nati.locate.format;

import java.text.SimpleDateFormat;

public final class LogTimeFormat {
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	private static SimpleDateFormat stampFormat = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
	private static SimpleDateFormat msStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

	public static String formatTime(long time) {
		return timeFormat.format(time);
	}
	
	/**
	 * Produces a date-time that starts with an underscore and separates its fields with
	 * underscores, running from the year down to the second.
	 */
	public static String formatStamp(long time) {
		return stampFormat.format(time);
	}
}
