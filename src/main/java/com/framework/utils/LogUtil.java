package com.framework.utils;

import android.util.Log;

/**
 * Debug logging that can be switched off as a whole through isDebug.
 */
public class LogUtil {

    public static boolean isDebug = false;

    public static void Log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
