/*
 * Static logging helpers that pass non-null messages to Android's Log at debug, info, warn or
 * error level under one fixed tag, all gated by the isPrint switch.
 */
package com.raldezo.blelibrary.utils;

import android.util.Log;

public final class BleLog {
    private static final String defaultTag = "BleLib";

    /**
     * Set to false to silence every method here; any caller can flip it at any time.
     */
    public static boolean isPrint = true;

    /**
     * DEBUG
     */
    public static void d(String msg) {
        if (isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }

    /**
     * INFO
     */
    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    /**
     * WARN
     */
    public static void w(String msg) {
        if (isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    /**
     * ERROR
     */
    public static void e(String msg) {
        if (isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }
}
