package com.teldatec.universe.basic.utils;

import android.util.Log;

/**
 * Debug logging under one tag, with the caller's own tag where it gives one.
 */
public class LogKiyaUtils {
    private static final String TAG = "Kiya";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
