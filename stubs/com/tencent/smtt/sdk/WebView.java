// Stand-in for the Tencent X5 WebView SDK (not served): the X5 core is never loaded, so there is
// no X5 crash information.
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView {

    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}
