// Stand-in for Umeng share's platform keys (not served): logs which platform got keys; no
// platform is contacted.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {

    private static final String TAG = "PlatformConfig";

    public static void setWeixin(String appId, String appSecret) {
        Log.d(TAG, "setWeixin " + appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        Log.d(TAG, "setSinaWeibo " + appKey);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.d(TAG, "setQQZone " + appId);
    }
}
