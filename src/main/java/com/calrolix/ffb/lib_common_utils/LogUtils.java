package com.calrolix.ffb.lib_common_utils;

import android.util.Log;

/**
 * App log: every level writes to logcat only while debug is on.
 */
public class LogUtils {
    /**
     * Off by default, so nothing is logged until it is set to true.
     */
    public static boolean debug = false;

    /**
     * log, debug and print all log at debug level.
     */
    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null", which Log would reject.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
