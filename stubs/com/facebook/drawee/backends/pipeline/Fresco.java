// Stand-in for Fresco's entry point: the served Fresco 1.13 cannot start under Robolectric (its
// SoLoader needs a native library folder), so SimpleDraweeView loads through Glide and needs no set-up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }
}
