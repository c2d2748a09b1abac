// Stand-in for Stetho (not served): no inspector is started; the call is only logged.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.d("Stetho", "initializeWithDefaults: " + context.getPackageName());
    }
}
