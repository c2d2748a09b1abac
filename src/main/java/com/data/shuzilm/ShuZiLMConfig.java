package com.data.shuzilm;

import android.content.Context;
import android.util.Log;

/**
 * Settings of the ShuZiLM (数字联盟) device id service for this process: channel and public key,
 * set at start by init and dropped by destroy. The service's own SDK is not part of this build, so
 * no device id is collected; callers only ever init and destroy it.
 */
public class ShuZiLMConfig {

    private static final String TAG = "ShuZiLMConfig";

    private static Context appContext;
    private static String channel;
    private static String publicKey;

    public static void init(Context context, String channelName) {
        init(context, channelName, null);
    }

    public static synchronized void init(Context context, String channelName, String key) {
        appContext = context.getApplicationContext();
        channel = channelName;
        publicKey = key;
        Log.d(TAG, "init channel=" + channel + " key set=" + (publicKey != null));
    }

    public static synchronized void destroy() {
        appContext = null;
        channel = null;
        publicKey = null;
    }
}
