/*
 * Reports whether the device is online, from the ConnectivityManager's active network.
 */
package com.module.store.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    private NetUtils() {
    }

    /**
     * True when an active network is connected.
     */
    public static boolean checkNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline instead of throwing.
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, gives false.
        return info != null && info.isConnected();
    }
}
