/*
 * A single connectivity check against the system ConnectivityManager, with no state kept between
 * calls.
 */
package com.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        // The lookup uses the application context. A missing service counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
