// Stand-in for the Weex plugin loader (not served): there are no packaged plugins to load.
package com.alibaba.weex.plugin.loader;

import android.content.Context;
import android.util.Log;

public final class WeexPluginContainer {

    private WeexPluginContainer() {
    }

    public static void loadAll(Context context) {
        Log.d("WeexPluginContainer", "loadAll: no plugins");
    }
}
