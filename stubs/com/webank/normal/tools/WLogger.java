// Stand-in for the WeBank SDK logger (not served): writes through android.util.Log.
package com.webank.normal.tools;

import android.util.Log;

public final class WLogger {

    private WLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
