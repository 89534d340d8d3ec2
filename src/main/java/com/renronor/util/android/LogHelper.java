package com.renronor.util.android;

import android.util.Log;

/**
 * SDK logging on android.util.Log; debug output of the locate engine follows the loggable level
 * of the tag "IDS" (adb shell setprop log.tag.IDS DEBUG).
 */
public final class LogHelper {

    public static void v(String tag, String msg) {
        // String.valueOf logs a null msg as the text "null".
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static boolean getDebugBuildTag() {
        return Log.isLoggable("IDS", Log.DEBUG);
    }

    /**
     * Name of the method that calls this one.
     */
    public static String _FUNC_() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // trace[0] is _FUNC_ itself and trace[1] its caller; "" when the VM gives no frames.
        return trace.length > 1 ? trace[1].getMethodName() : "";
    }
}
