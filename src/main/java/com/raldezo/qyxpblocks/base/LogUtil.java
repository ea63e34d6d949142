/*
 * Logging entry points: the one-argument and exception overloads fill in AppConfig.TAG and
 * delegate, but every target method body is empty, so nothing is written.
 */
package com.raldezo.qyxpblocks.base;

public class LogUtil {

    public static final boolean hasLog = false;


    public static void Log(String info) {
        Log(AppConfig.TAG, info);
    }

    public static void Log(String tag, String msg) {
    }

    public static void ErrorLog(Exception e) {
        ErrorLog(AppConfig.TAG, e);
    }

    public static void ErrorLog(String tag, Exception e) {
    }

    public static void e(String msg) {
    }

}
