// Stand-in for the Moxie data-collection SDK (not served): init is only logged; no collection
// service exists.
package com.moxie.client.manager;

import android.app.Application;
import android.util.Log;

public final class MoxieSDK {

    private MoxieSDK() {
    }

    public static void init(Application application) {
        Log.d("MoxieSDK", "init " + application.getPackageName());
    }
}
