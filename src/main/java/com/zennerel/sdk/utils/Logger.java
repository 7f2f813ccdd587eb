/*
 * Static helpers that write to Android's log under the single tag MergeSDK at info, debug or error
 * level. The Throwable form also logs the stack trace.
 */
package com.zennerel.sdk.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    private static final String TAG = "MergeSDK";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, e.toString(), e);
    }
}
